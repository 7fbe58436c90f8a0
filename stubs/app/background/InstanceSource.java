// Stand-in for Google UMP's internals (not served by Maven): a component source
package app.background;

public interface InstanceSource {
    Object get();
}
