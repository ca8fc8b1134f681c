/*
 * Gives typed access to the brightness control layout, whose content is merged into a parent the
 * caller supplies rather than having a root of its own. inflate adds the layout's children
 * straight into that parent and then binds the parent, so getRoot returns the caller's view. bind
 * finds the BrightnessView and the touchable view among the root's descendants and throws with the
 * resource name of the first one it cannot find.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.feature.brightness.BrightnessView;

public final class UmaComponentBrightnessControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrightnessView umaBrightnessView;

  @NonNull
  public final View umaTouchableView;

  private UmaComponentBrightnessControlBinding(@NonNull View rootView,
      @NonNull BrightnessView umaBrightnessView, @NonNull View umaTouchableView) {
    this.rootView = rootView;
    this.umaBrightnessView = umaBrightnessView;
    this.umaTouchableView = umaTouchableView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaComponentBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's children attach directly to it; a null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which is why the lookups that follow search
    // parent itself.
    inflater.inflate(R.layout.uma_component_brightness_control, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaComponentBrightnessControlBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_brightness_view;
      BrightnessView umaBrightnessView = ViewBindings.findChildViewById(rootView, id);
      if (umaBrightnessView == null) {
        break missingId;
      }

      id = R.id.uma_touchable_view;
      View umaTouchableView = ViewBindings.findChildViewById(rootView, id);
      if (umaTouchableView == null) {
        break missingId;
      }

      return new UmaComponentBrightnessControlBinding(rootView, umaBrightnessView, umaTouchableView
          );
    }
    // id holds whichever lookup failed last, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
