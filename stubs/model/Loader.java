// Stand-in for Glide's internals (not served by Maven): a model loader
package model;

public interface Loader {
}
