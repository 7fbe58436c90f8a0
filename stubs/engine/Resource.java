// Stand-in for Glide's internals (not served by Maven): a decoded resource
package engine;

public interface Resource {
    Object get();
}
