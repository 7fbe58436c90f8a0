// Stand-in for Glide's internals (not served by Maven): a model loader factory
package model;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
