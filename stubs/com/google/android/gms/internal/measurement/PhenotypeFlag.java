// Stand-in for Firebase Analytics's internals (not served by Maven): a measurement flag with its default value
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlag {
    private final String name;
    private final Object defaultValue;

    public PhenotypeFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value; no flag overrides exist here, so this is its default. */
    public Object a() { return defaultValue; }
}
