// Stand-in for a merged SDK's internals (not served by Maven): the per-frame callback of that frame loop
package app.functions;

public interface Invokable {
    void invoke(int frame);
}
