/*
 * Binds a layout whose root is itself the centre play image, so the binding has just one view,
 * used both as root and as the named field. The inflate() methods load the layout and optionally
 * add it to a parent, then pass the result to bind(). bind() needs no id lookups: it casts the
 * root to UmaImageView and uses it for both fields.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.core.widget.UmaImageView;

/**
 * Frees you from having to type View.findViewById().
 */
public final class UmaButtonCenterPlayBinding implements ViewBinding {
  @NonNull
  private final UmaImageView rootView;

  @NonNull
  public final UmaImageView umaCenterPlayImage;

  private UmaButtonCenterPlayBinding(@NonNull UmaImageView rootView,
      @NonNull UmaImageView umaCenterPlayImage) {
    this.rootView = rootView;
    this.umaCenterPlayImage = umaCenterPlayImage;
  }

  @Override
  @NonNull
  public UmaImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaButtonCenterPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaButtonCenterPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it even though it doesn't
    // attach the view. Attaching happens in the next step, only on request, and that request needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.uma_button_center_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaButtonCenterPlayBinding bind(@NonNull View rootView) {
    // Guards the cast below, turning a null argument into a NullPointerException that names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a UmaImageView, or this cast throws ClassCastException. The field and the
    // root are then the same object.
    UmaImageView umaCenterPlayImage = (UmaImageView) rootView;

    return new UmaButtonCenterPlayBinding((UmaImageView) rootView, umaCenterPlayImage);
  }
}
