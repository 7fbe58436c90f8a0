// Stand-in for Google Play Install Referrer's internals (not served by Maven): the referrer service proxy
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.BinderProxyBase;

public class K_2 extends BinderProxyBase implements I_2 {
    public K_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
