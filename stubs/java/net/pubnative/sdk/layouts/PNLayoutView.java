/* Stand-in for the Pubnative SDK's layout views (not served): the styling setters that the ad
 * network adapters override. The adapters build their layouts with no context (the library
 * network's large layout passes null), so the stand-in only keeps the context it is given and is
 * no Android view. */
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.graphics.Typeface;

public abstract class PNLayoutView {

    protected final Context context;

    public PNLayoutView(Context context) {
        this.context = context;
    }

    public abstract void setBackgroundColor(int backgroundColor);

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
