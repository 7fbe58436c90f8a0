// Stand-in for an IronSource SDK internal (not served by Maven): a view click hand-off named zd, whose static b(...) the merged GenericClickListener calls.
package com.ironsource;

import android.view.View;

public class zd {
    /** The SDK's click callback type. */
    public interface b_2 {
        void a(View view);
    }

    /** Passes a click on view to the SDK's callback. */
    public static void b(zd owner, b_2 callback, View view) {
        if (callback != null) callback.a(view);
    }
}
