// Stand-in for IronSource's internals (not served by Maven): the LevelPlay initializer
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class vh {
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
