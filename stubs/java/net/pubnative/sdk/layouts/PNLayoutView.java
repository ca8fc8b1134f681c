/* Stand-in for the Pubnative SDK's layout views (not served): a RelativeLayout whose styling
 * setters the ad network adapters override. */
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

public abstract class PNLayoutView extends RelativeLayout {

    public PNLayoutView(Context context) {
        super(context);
    }

    public abstract void setTitleTextColor(int textColor);

    public abstract void setTitleTextFont(Typeface font);

    public abstract void setTitleTextSize(float textSize);

    public abstract void setDescriptionTextColor(int textColor);

    public abstract void setDescriptionTextFont(Typeface font);

    public abstract void setDescriptionTextSize(float textSize);

    public abstract void setCallToActionTextColor(int textColor);

    public abstract void setCallToActionTextFont(Typeface font);

    public abstract void setCallToActionTextSize(float textSize);

    public abstract void setCallToActionBackgroundColor(int backgroundColor);
}
