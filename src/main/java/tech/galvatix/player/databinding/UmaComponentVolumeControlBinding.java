/*
 * Gives typed access to the volume control layout, which is merged into a parent the caller
 * supplies. inflate places the layout's children inside that parent and then binds the parent, so
 * getRoot returns the caller's view. bind finds the touchable view first and then the VolumeView;
 * if either is absent, it throws a NullPointerException naming the resource of the first one
 * missing.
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
import tech.galvatix.player.internal.feature.volume.VolumeView;

public final class UmaComponentVolumeControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View umaTouchableView;

  @NonNull
  public final VolumeView umaVolumeView;

  private UmaComponentVolumeControlBinding(@NonNull View rootView,
      @NonNull View umaTouchableView, @NonNull VolumeView umaVolumeView) {
    this.rootView = rootView;
    this.umaTouchableView = umaTouchableView;
    this.umaVolumeView = umaVolumeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaComponentVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own, so a parent is mandatory; a null parent fails fast with
    // the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Children are attached to parent here, and bind then searches parent for them.
    inflater.inflate(R.layout.uma_component_volume_control, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaComponentVolumeControlBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_touchable_view;
      View umaTouchableView = ViewBindings.findChildViewById(rootView, id);
      if (umaTouchableView == null) {
        break missingId;
      }

      id = R.id.uma_volume_view;
      VolumeView umaVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (umaVolumeView == null) {
        break missingId;
      }

      return new UmaComponentVolumeControlBinding(rootView, umaTouchableView, umaVolumeView);
    }
    // The lookups run in a fixed order, so when both views are absent the touchable view's ID is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
