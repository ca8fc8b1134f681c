/*
 * Binds the eight views of a FeedAdViewHolder, from the root layout to the banner container, to
 * the holder's fields. The constructor looks each one up by id in source with a required type, and
 * unbind clears its own reference and then nulls every field.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.renleria.thtclub.R;

public class FeedAdViewHolder_ViewBinding implements Unbinder {
  private FeedAdViewHolder target;

  public FeedAdViewHolder_ViewBinding(FeedAdViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, so a broken ad layout shows up when the holder
    // is built rather than when an ad is drawn.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.adTitleTextView = Utils.findRequiredViewAsType(source, R.id.ad_title_text_view, "field 'adTitleTextView'", TextView.class);
    target.adTextView = Utils.findRequiredViewAsType(source, R.id.ad_text_view, "field 'adTextView'", TextView.class);
    target.adIconImageView = Utils.findRequiredViewAsType(source, R.id.ad_icon_image_view, "field 'adIconImageView'", ImageView.class);
    target.adActionButton = Utils.findRequiredViewAsType(source, R.id.ad_action_button, "field 'adActionButton'", TextView.class);
    target.adRatingBar = Utils.findRequiredViewAsType(source, R.id.ad_rating_bar, "field 'adRatingBar'", SimpleRatingBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.adBannerContainer = Utils.findRequiredViewAsType(source, R.id.ad_banner_container, "field 'adBannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedAdViewHolder target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps its views after unbind.
    target.rootView = null;
    target.adTitleTextView = null;
    target.adTextView = null;
    target.adIconImageView = null;
    target.adActionButton = null;
    target.adRatingBar = null;
    target.loadingLayout = null;
    target.adBannerContainer = null;
  }
}
