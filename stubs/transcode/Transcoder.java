// Stand-in for Glide's internals (not served by Maven): a resource transcoder
package transcode;

import engine.Resource;
import options.Options;

public interface Transcoder {
    Resource transcode(Resource resource, Options options);
}
