// Stand-in for Geniee SDK's internals (not served by Maven): its video player screen
package jp.co.geniee.gnadsdk.video;

import android.app.Activity;
import android.widget.VideoView;

import ads.common.Logger;

public class GNVideoViewActivity extends Activity {
    public Logger b = new Logger();
    public VideoView c;
    public int d;
    public int g;
}
