// Stand-in for Firebase Analytics's internals (not served by Maven): a result receiver (upper-case W; w_2 is another class)
package com.google.android.gms.internal.measurement;

public interface W_2 {
}
