// Stand-in for Glide's internals (not served by Maven): a view on a buffer's backing array
package bytes;

public final class ArrayView {
    public final byte[] array;
    public final int offset;
    public final int limit;

    public ArrayView(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
