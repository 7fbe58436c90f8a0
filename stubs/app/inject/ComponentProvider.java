// Stand-in for Firebase components's internals (not served by Maven): a deferred component
package app.inject;

public interface ComponentProvider {
    Object get();
}
