// Stand-in for Material's internal MonthsPagerAdapter under its shrunk name (the served Material AAR has no r_2): the members the merged ScrollSyncListener calls.
package com.google.android.material.datepicker;

public class r_2 {
    /** The month at a list position. */
    public Object b(int position) {
        return Integer.valueOf(position);
    }

    /** The title of the month at a list position. */
    public CharSequence c(int position) {
        return String.valueOf(position);
    }
}
