// Stand-in for Glide's internals (not served by Maven): the multi-model loader registry
package model;

public class LoaderRegistry {
    public Loader build(Class modelClass, Class dataClass) { throw new UnsupportedOperationException("Glide internals are not part of this build"); }
}
