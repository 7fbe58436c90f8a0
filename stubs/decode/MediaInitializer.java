// Stand-in for Glide's internals (not served by Maven): the video decoder's retriever set-up
package decode;

import android.media.MediaMetadataRetriever;

public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
