/*
 * Takes the fragment's radio view from the layout when constructed and clears it on unbind. The
 * required lookup throws when music_radio_ui_view is missing or has another type.
 */
package com.renleria.tntclub.screens.music_radio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class MusicRadioFragment_ViewBinding implements Unbinder {
  private MusicRadioFragment target;

  @UiThread
  public MusicRadioFragment_ViewBinding(MusicRadioFragment target, View source) {
    this.target = target;

    target.musicRadioUiView = Utils.findRequiredViewAsType(source, R.id.music_radio_ui_view, "field 'musicRadioUiView'", MusicRadioUiView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicRadioFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicRadioUiView = null;
  }
}
