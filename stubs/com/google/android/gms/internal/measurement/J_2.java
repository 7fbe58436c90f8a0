// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement engine's error
package com.google.android.gms.internal.measurement;

public class J_2 extends RuntimeException {
    public J_2(String message) {
        super(message);
    }
}
