// Stand-in for Google Mobile Ads (not served by Maven): the media view of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only stores the content given to setMediaContent; the real MediaView also shows it.
 */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaContent(MediaContent content) { this.mediaContent = content; }

    public MediaContent getMediaContent() { return mediaContent; }
}
