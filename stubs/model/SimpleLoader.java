// Stand-in for Glide's internals (not served by Maven): the pass-through loader
package model;

public class SimpleLoader implements Loader {
    public final int kind;

    public SimpleLoader(int kind) {
        this.kind = kind;
    }
}
