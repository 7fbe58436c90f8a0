// Stand-in for Glide's internals (not served by Maven): a loader that converts with an adapter
package model;

import adapters.DelegatingAdapter;

public class ConverterLoader implements Loader {
    public final DelegatingAdapter adapter;
    public final int kind;

    public ConverterLoader(DelegatingAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
