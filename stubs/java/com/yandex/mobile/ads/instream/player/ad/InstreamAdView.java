// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.player.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that instream ads are bound to: a plain FrameLayout. */
public class InstreamAdView extends FrameLayout {

    public InstreamAdView(Context context) {
        super(context);
    }

    public InstreamAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstreamAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
