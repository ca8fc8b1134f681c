/* Stand-in for the Pubnative SDK (not served): the medium layout view, as PNLayoutView. */
package net.pubnative.sdk.layouts;

import android.content.Context;

public abstract class PNMediumLayoutView extends PNLayoutView {

    public PNMediumLayoutView(Context context) {
        super(context);
    }
}
