/*
 * Butter Knife binding for ProjectDetailFragment. On construction it finds each required view of
 * the project detail layout in the root view, casts the view to the field's declared type where
 * one is given, and stores it on the fragment. It then reads one color and five pixel dimensions
 * from resources. unbind nulls all eighteen view fields and drops the fragment reference, so each
 * binding can be unbound only once. The resource values stay on the fragment.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ProjectDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it for null to detect a repeated call.
   */
  private ProjectDetailFragment target;

  /**
   * Expects the inflated project detail layout as source. If an id is absent, findRequiredView
   * throws. If a view has a different class, castView throws. Each error message names the field.
   */
  public ProjectDetailFragment_ViewBinding(ProjectDetailFragment target, View source) {
    this.target = target;

    // Fields typed as plain View are stored without castView. Every other field is checked against
    // its declared class.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBar, "field 'appBarLayout'"), R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing, "field 'collapsingToolbarLayout'"), R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.headerImageView = Utils.castView(Utils.findRequiredView(source, R.id.header_image_view, "field 'headerImageView'"), R.id.header_image_view, "field 'headerImageView'", ImageView.class);
    target.toolbarSeparatorLayout = Utils.findRequiredView(source, R.id.toolbar_separator_layout, "field 'toolbarSeparatorLayout'");
    target.toolbarSeparatorView = Utils.findRequiredView(source, R.id.toolbar_separator_view, "field 'toolbarSeparatorView'");
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbarTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'"), R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'", TextView.class);
    target.titleLayout = Utils.castView(Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.sub_title_text_view, "field 'subTitleTextView'"), R.id.sub_title_text_view, "field 'subTitleTextView'", TextView.class);
    target.backButtonCircleView = Utils.findRequiredView(source, R.id.back_button_circle_view, "field 'backButtonCircleView'");
    target.backButtonImageView = Utils.castView(Utils.findRequiredView(source, R.id.back_button_image_view, "field 'backButtonImageView'"), R.id.back_button_image_view, "field 'backButtonImageView'", ImageView.class);
    target.likeCircleView = Utils.findRequiredView(source, R.id.like_circle, "field 'likeCircleView'");
    target.heartLikeView = Utils.castView(Utils.findRequiredView(source, R.id.heart_like_view, "field 'heartLikeView'"), R.id.heart_like_view, "field 'heartLikeView'", HeartLikeView.class);
    target.smallAvatarImageView = Utils.castView(Utils.findRequiredView(source, R.id.small_avatar_image_view, "field 'smallAvatarImageView'"), R.id.small_avatar_image_view, "field 'smallAvatarImageView'", ImageView.class);
    target.goUpButton = Utils.castView(Utils.findRequiredView(source, R.id.goUpButton, "field 'goUpButton'"), R.id.goUpButton, "field 'goUpButton'", FloatingActionButton.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    // Colors and sizes are resolved from the root view's context, so they follow that context's
    // configuration and density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color on every API level, applying the context's theme
    // where the platform supports it.
    target.colorAccent = ContextCompat.getColor(context, R.color.color_accent);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density and
    // keeps any nonzero size at least one pixel. For example, 40dp at density 2.625 gives 105
    // pixels.
    target.backButtonCircleSize = res.getDimensionPixelSize(R.dimen.projects_back_button_circle_size);
    target.backButtonCircleStartMargin = res.getDimensionPixelSize(R.dimen.projects_back_button_circle_start_margin);
    target.backButtonCircleEndMargin = res.getDimensionPixelSize(R.dimen.projects_back_button_circle_end_margin);
    target.likeButtonSize = res.getDimensionPixelSize(R.dimen.stars_like_circle_width);
    target.smallAvatarSize = res.getDimensionPixelSize(R.dimen.projects_small_avatar_size);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared first, so a second unbind throws IllegalStateException
    // instead of touching the fragment again.
    ProjectDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released here. The int fields filled from resources are left
    // unchanged.
    target.statusBarView = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.headerImageView = null;
    target.toolbarSeparatorLayout = null;
    target.toolbarSeparatorView = null;
    target.swipeRefreshLayout = null;
    target.toolbarTitleTextView = null;
    target.titleLayout = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.backButtonCircleView = null;
    target.backButtonImageView = null;
    target.likeCircleView = null;
    target.heartLikeView = null;
    target.smallAvatarImageView = null;
    target.goUpButton = null;
    target.recyclerView = null;
  }
}
