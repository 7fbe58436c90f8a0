// Stand-in for Firebase Analytics's internals (not served by Maven): the measurement engine (lower-case w; W_2 is another class)
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.vL;

public class w_2 {
    public final vL c = new vL();

    public boolean b(c_2 event) { throw new UnsupportedOperationException("Firebase Analytics internals are not part of this build"); }
}
