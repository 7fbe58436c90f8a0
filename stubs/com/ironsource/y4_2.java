// Stand-in for IronSource's internals (not served by Maven): a banner container
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class y4_2 {
    public static void J(y4_2 owner, View view, FrameLayout.LayoutParams params) { throw new UnsupportedOperationException("IronSource internals are not part of this build"); }
}
