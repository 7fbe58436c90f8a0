// Stand-in for Google Play Install Referrer's internals (not served by Maven): the referrer service interface
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface I_2 extends IInterface {
}
