/*
 * Handles clicks by switching on an integer mode that is fixed at construction.
 */
package app.ui;

import android.view.View;

public final class SettingClickListener2 implements View.OnClickListener {
    public final int mode;

    public SettingClickListener2(int mode) { this.mode = mode; }

    @Override
    public final void onClick(View v) {
        switch (mode) {
        }
    }
}
