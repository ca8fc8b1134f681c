/*
 * Connects LiveShowFragment's videoPlayerContainer field to the view with id live_stream_container
 * inside the given root view. Construction fails if that view is missing or is not a
 * RelativeLayout. unbind clears the field and releases the fragment reference.
 */
package com.renleria.tntclub.screens.live_show;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class LiveShowFragment_ViewBinding implements Unbinder {
  private LiveShowFragment target;

  public LiveShowFragment_ViewBinding(LiveShowFragment target, View source) {
    this.target = target;

    // The field-name string appears only in the exception message raised when the view cannot be
    // found or cast.
    target.videoPlayerContainer = Utils.castView(Utils.findRequiredView(source, R.id.live_stream_container, "field 'videoPlayerContainer'"), R.id.live_stream_container, "field 'videoPlayerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveShowFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerContainer = null;
  }
}
