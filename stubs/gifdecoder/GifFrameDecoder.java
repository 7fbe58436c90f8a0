// Stand-in for Glide's internals (not served by Maven): the GIF frame decoder
package gifdecoder;

import java.nio.ByteBuffer;

public class GifFrameDecoder {
    public ByteBuffer data;
}
