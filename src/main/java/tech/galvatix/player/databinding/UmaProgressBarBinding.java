/*
 * A view binding for a layout whose root is itself the progress bar: inflate builds the view and
 * bind wraps it, so getRoot and umaProgressBar return the same ProgressBar.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;

/**
 * Binding of the layout uma_progress_bar: the root and umaProgressBar are the same view.
 */
public final class UmaProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar umaProgressBar;

  private UmaProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar umaProgressBar) {
    this.rootView = rootView;
    this.umaProgressBar = umaProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.uma_progress_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view given to bind is not a ProgressBar.
    ProgressBar umaProgressBar = (ProgressBar) rootView;

    return new UmaProgressBarBinding((ProgressBar) rootView, umaProgressBar);
  }
}
