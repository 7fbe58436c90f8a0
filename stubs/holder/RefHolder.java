// Stand-in for AndroidX SQLite's internals (not served by Maven): a mutable reference
package holder;

public class RefHolder {
    public Object value;
    public final int kind;

    public RefHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
