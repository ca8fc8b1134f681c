/*
 * Gives typed access to the HLS control panel layout: top and bottom panels, two button
 * containers, a bottom guideline, the live image and an included center control panel. inflate
 * merges the layout into a parent the caller supplies and binds that parent, so getRoot returns
 * the caller's view. bind looks up the seven children in a fixed order and hands the included
 * panel to UmaCenterControlPanelBinding.bind for its own checks. The first ID not found ends the
 * lookups with an exception naming it. Unlike the VOD panel binding, this one has no seek bar,
 * time texts or start, end and top guidelines.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tech.galvatix.player.R;

public final class UmaControlPanelHlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline umaBottomGuideline;

  @NonNull
  public final ConstraintLayout umaBottomPanel;

  @NonNull
  public final LinearLayout umaButtonContainer;

  @NonNull
  public final LinearLayout umaButtonContainerTop;

  /**
   * A nested binding whose root is the view carrying the include's ID, so its children are reached
   * through this object rather than looked up here.
   */
  @NonNull
  public final UmaCenterControlPanelBinding umaCenterControlPanelInclude;

  @NonNull
  public final ImageView umaLiveImage;

  @NonNull
  public final ConstraintLayout umaTopPanel;

  private UmaControlPanelHlsBinding(@NonNull View rootView, @NonNull Guideline umaBottomGuideline,
      @NonNull ConstraintLayout umaBottomPanel, @NonNull LinearLayout umaButtonContainer,
      @NonNull LinearLayout umaButtonContainerTop,
      @NonNull UmaCenterControlPanelBinding umaCenterControlPanelInclude,
      @NonNull ImageView umaLiveImage, @NonNull ConstraintLayout umaTopPanel) {
    this.rootView = rootView;
    this.umaBottomGuideline = umaBottomGuideline;
    this.umaBottomPanel = umaBottomPanel;
    this.umaButtonContainer = umaButtonContainer;
    this.umaButtonContainerTop = umaButtonContainerTop;
    this.umaCenterControlPanelInclude = umaCenterControlPanelInclude;
    this.umaLiveImage = umaLiveImage;
    this.umaTopPanel = umaTopPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaControlPanelHlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Content is merged into parent, so a null parent cannot work and is rejected with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the children to parent, which is why the lookups search
    // parent.
    inflater.inflate(R.layout.uma_control_panel_hls, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaControlPanelHlsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_bottom_guideline;
      Guideline umaBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaBottomGuideline == null) {
        break missingId;
      }

      id = R.id.uma_bottom_panel;
      ConstraintLayout umaBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (umaBottomPanel == null) {
        break missingId;
      }

      id = R.id.uma_button_container;
      LinearLayout umaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (umaButtonContainer == null) {
        break missingId;
      }

      id = R.id.uma_button_container_top;
      LinearLayout umaButtonContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (umaButtonContainerTop == null) {
        break missingId;
      }

      id = R.id.uma_center_control_panel_include;
      // The include is found by the ID it has in this layout, and that view becomes the root of
      // the nested binding.
      View umaCenterControlPanelInclude = ViewBindings.findChildViewById(rootView, id);
      if (umaCenterControlPanelInclude == null) {
        break missingId;
      }
      // The nested bind casts that view to ConstraintLayout and checks its own children; a failure
      // there throws before the live image and top panel are looked up.
      UmaCenterControlPanelBinding binding_umaCenterControlPanelInclude = UmaCenterControlPanelBinding.bind(umaCenterControlPanelInclude);

      id = R.id.uma_live_image;
      ImageView umaLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (umaLiveImage == null) {
        break missingId;
      }

      id = R.id.uma_top_panel;
      ConstraintLayout umaTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (umaTopPanel == null) {
        break missingId;
      }

      return new UmaControlPanelHlsBinding(rootView, umaBottomGuideline, umaBottomPanel,
          umaButtonContainer, umaButtonContainerTop, binding_umaCenterControlPanelInclude,
          umaLiveImage, umaTopPanel);
    }
    // id keeps the last ID attempted, which is the one that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
