// Stand-in for Google UMP's internals (not served by Maven): a component factory
package app.background;

public interface InstanceFactory {
    Object get();
}
