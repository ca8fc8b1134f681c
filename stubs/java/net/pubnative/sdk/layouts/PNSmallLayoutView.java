/* Stand-in for the Pubnative SDK (not served): the small layout view, as PNLayoutView. */
package net.pubnative.sdk.layouts;

import android.content.Context;

public abstract class PNSmallLayoutView extends PNLayoutView {

    public PNSmallLayoutView(Context context) {
        super(context);
    }
}
