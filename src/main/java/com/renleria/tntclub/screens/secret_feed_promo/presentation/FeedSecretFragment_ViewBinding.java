/*
 * Copies the secret-feed fragment's views and accent color from an inflated layout into its
 * fields, and clears the view fields again on unbind. The constructor runs on the UI thread once
 * the layout exists. Unbind may be called only once per binding.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FeedSecretFragment_ViewBinding implements Unbinder {
  private FeedSecretFragment target;

  @UiThread
  public FeedSecretFragment_ViewBinding(FeedSecretFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type, so a layout change fails here and not later.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.goUpButton = Utils.castView(Utils.findRequiredView(source, R.id.go_up_button, "field 'goUpButton'"), R.id.go_up_button, "field 'goUpButton'", FloatingActionButton.class);
    Context context = source.getContext();
    target.accentColor = ContextCompat.getColor(context, R.color.color_accent);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedSecretFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // accentColor is a primitive int and keeps its value.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.goUpButton = null;
  }
}
