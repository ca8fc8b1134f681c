/*
 * Binds the view fields of a WebFragment to views in its layout and clears them again. The
 * constructor looks up each view by id in the given root and casts it to the field's type, and
 * unbind sets every field to null so the fragment stops holding those views. The two calls pair up
 * once per binding, and calling unbind on a binding that is already cleared throws.
 */
package com.renleria.tntclub.screens.web;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has another type, so a layout change that drops or retypes one of these views fails
    // here.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", DesiredHeightSwipeRefreshLayout.class);
    target.webFragmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.web_fragment_layout, "field 'webFragmentLayout'"), R.id.web_fragment_layout, "field 'webFragmentLayout'", FrameLayout.class);
    target.previewLayout = Utils.castView(Utils.findRequiredView(source, R.id.preview_layout, "field 'previewLayout'"), R.id.preview_layout, "field 'previewLayout'", FrameLayout.class);
    target.fullscreenLayout = Utils.castView(Utils.findRequiredView(source, R.id.fullscreen_layout, "field 'fullscreenLayout'"), R.id.fullscreen_layout, "field 'fullscreenLayout'", FrameLayout.class);
    target.updateView = Utils.castView(Utils.findRequiredView(source, R.id.update_view, "field 'updateView'"), R.id.update_view, "field 'updateView'", UpdateView.class);
    target.updateButton = Utils.castView(Utils.findRequiredView(source, R.id.update_button, "field 'updateButton'"), R.id.update_button, "field 'updateButton'", Button.class);
    // progressBar is kept as a plain View, so no cast is applied.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.webFragmentLayout = null;
    target.previewLayout = null;
    target.fullscreenLayout = null;
    target.updateView = null;
    target.updateButton = null;
    target.progressBar = null;
  }
}
