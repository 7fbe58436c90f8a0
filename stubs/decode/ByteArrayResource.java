// Stand-in for Glide's internals (not served by Maven): a resource holding bytes
package decode;

import engine.Resource;

public class ByteArrayResource implements Resource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() { return bytes; }
}
