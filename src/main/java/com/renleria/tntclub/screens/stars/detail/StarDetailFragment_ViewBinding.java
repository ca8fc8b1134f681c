/*
 * Binds the views and resource values that a StarDetailFragment needs, using ButterKnife. The
 * constructor finds each view by id inside the given source view, casts it to the field's type and
 * stores it in the fragment. It then reads one color and a set of pixel dimensions from the
 * source's resources. unbind clears the view fields and the stored target, so it may run once,
 * after construction; a second call throws.
 */
package com.renleria.tntclub.screens.stars.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.HeartLikeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StarDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding writes; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private StarDetailFragment target;

  /**
   * source must be the inflated layout that holds every id below: findRequiredView fails when an
   * id is missing, and castView fails when the view has another class, naming the quoted field in
   * the message.
   */
  public StarDetailFragment_ViewBinding(StarDetailFragment target, View source) {
    this.target = target;

    // statusBarView, overlayView, backButtonCircleView and likeCircleView are kept as plain View,
    // so no cast is applied to them.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appbar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'appbar'"), R.id.app_bar, "field 'appbar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing, "field 'collapsingToolbarLayout'"), R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
    target.blurImageView = Utils.castView(Utils.findRequiredView(source, R.id.blur_image_view, "field 'blurImageView'"), R.id.blur_image_view, "field 'blurImageView'", AppCompatImageView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.goUpButton = Utils.castView(Utils.findRequiredView(source, R.id.go_up_button, "field 'goUpButton'"), R.id.go_up_button, "field 'goUpButton'", FloatingActionButton.class);
    target.toolbarTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'"), R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'", TextView.class);
    target.infoLayout = Utils.castView(Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout'"), R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text_view, "field 'subtitleTextView'"), R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.backButtonCircleView = Utils.findRequiredView(source, R.id.back_button_circle_view, "field 'backButtonCircleView'");
    target.backButtonImageView = Utils.castView(Utils.findRequiredView(source, R.id.back_button_image_view, "field 'backButtonImageView'"), R.id.back_button_image_view, "field 'backButtonImageView'", ImageView.class);
    target.likeCircleView = Utils.findRequiredView(source, R.id.like_circle, "field 'likeCircleView'");
    target.heartLikeView = Utils.castView(Utils.findRequiredView(source, R.id.heart_like_view, "field 'heartLikeView'"), R.id.heart_like_view, "field 'heartLikeView'", HeartLikeView.class);
    target.avatarImageView = Utils.castView(Utils.findRequiredView(source, R.id.avatar_image_view, "field 'avatarImageView'"), R.id.avatar_image_view, "field 'avatarImageView'", ImageView.class);

    // Values are read through the source view's own context. getDimensionPixelSize converts each
    // dimen to whole pixels for the current screen density, rounding, and keeps any nonzero size
    // at least one pixel.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the color the same way on platform versions that lack
    // Context.getColor(int).
    target.accentColor = ContextCompat.getColor(context, R.color.color_accent);
    target.backButtonCircleSize = res.getDimensionPixelSize(R.dimen.stars_back_button_circle_size);
    target.backButtonCircleStartMargin = res.getDimensionPixelSize(R.dimen.stars_back_button_circle_start_margin);
    target.backButtonCircleEndMargin = res.getDimensionPixelSize(R.dimen.stars_back_button_circle_end_margin);
    target.likeButtonSize = res.getDimensionPixelSize(R.dimen.stars_like_circle_width);
    target.likeCircleStartMargin = res.getDimensionPixelSize(R.dimen.stars_like_circle_start_margin);
    target.likeCircleEndMargin = res.getDimensionPixelSize(R.dimen.stars_like_circle_end_margin);
    // Start and end widths come in pairs for the avatar circle and the avatar image; they sit
    // alongside the collapsing image height and the toolbar height.
    target.collapsingImageViewHeight = res.getDimensionPixelSize(R.dimen.stars_collapsing_image_height);
    target.starAvatarLayoutStartWidth = res.getDimensionPixelSize(R.dimen.stars_avatar_circle_start_width);
    target.starAvatarLayoutEndWidth = res.getDimensionPixelSize(R.dimen.stars_avatar_circle_end_width);
    target.starAvatarImageStartWidth = res.getDimensionPixelSize(R.dimen.stars_avatar_image_start_width);
    target.starAvatarImageEndWidth = res.getDimensionPixelSize(R.dimen.stars_avatar_image_end_width);
    target.toolbarHeight = res.getDimensionPixelSize(R.dimen.toolbar_height);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any view is cleared, so a
    // second unbind finds null and throws instead of clearing twice.
    StarDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The color and dimension ints set in the constructor keep
    // their values, so they stay readable on the fragment after its views are released.
    target.statusBarView = null;
    target.swipeRefreshLayout = null;
    target.appbar = null;
    target.collapsingToolbarLayout = null;
    target.overlayView = null;
    target.blurImageView = null;
    target.recyclerView = null;
    target.goUpButton = null;
    target.toolbarTitleTextView = null;
    target.infoLayout = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.backButtonCircleView = null;
    target.backButtonImageView = null;
    target.likeCircleView = null;
    target.heartLikeView = null;
    target.avatarImageView = null;
  }
}
