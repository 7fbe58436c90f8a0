// Stand-in for Material's internal MaterialCalendar under its shrunk name (the served Material AAR has no k_2): the fields the merged ScrollSyncListener reads.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    /** The month list. */
    public RecyclerView j;
    /** The month shown. */
    public Object f;
}
