// Stand-in for IronSource's internals (not served by Maven): the Unity-IronSource initializer
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class xf {
    public static void b(InitRequest request, Context context, InitListener listener) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
