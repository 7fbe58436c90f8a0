// Stand-in for the dots indicator library's internals (not served by Maven): its indicator view
package indicator;

import android.content.Context;
import android.widget.LinearLayout;

public class DotsIndicatorView extends LinearLayout {
    public DotsIndicatorView(Context context) {
        super(context);
    }
}
