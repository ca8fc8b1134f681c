/* Stand-in for the Pubnative SDK's native ad (not served): holds an ad's texts and rating and
 * fills the views the app hands it. Nothing is fetched or tracked. */
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PNAdModel {
    private final Context context;
    private final String title;
    private final String description;
    private final String callToAction;
    private final float starRating;

    public PNAdModel(Context context, String title, String description, String callToAction, float starRating) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.starRating = starRating;
    }

    public void withTitle(View view) {
        ((TextView) view).setText(title);
    }

    public void withDescription(View view) {
        ((TextView) view).setText(description);
    }

    public void withIcon(View view) {
        ((ImageView) view).setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.GRAY));
    }

    public void withCallToAction(View view) {
        if (view instanceof TextView) ((TextView) view).setText(callToAction);
    }

    /** The banner: a plain grey placeholder view. */
    public View getBanner() {
        View banner = new View(context);
        banner.setBackgroundColor(Color.DKGRAY);
        return banner;
    }

    public float getStarRating() {
        return starRating;
    }

    public void startTracking() {
    }

    public void stopTracking() {
    }
}
