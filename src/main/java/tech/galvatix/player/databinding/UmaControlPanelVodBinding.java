/*
 * Gives typed access to the VOD control panel layout. This covers the top and bottom panels, two
 * button containers, four guidelines, the seek bar, two time text views and an included center
 * control panel. inflate merges the layout into a parent the caller supplies and binds that
 * parent, so getRoot returns the caller's view. bind looks up the twelve children one after
 * another in a fixed order and delegates the included panel to UmaCenterControlPanelBinding.bind.
 * It stops at the first child it cannot find and throws with that child's resource name. Every
 * field is non-null on any object this class returns, because construction happens only after all
 * lookups succeed.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.core.widget.UmaSeekBar;

public final class UmaControlPanelVodBinding implements ViewBinding {
  /**
   * The caller's parent passed to inflate, or whatever view was handed to bind, since this layout
   * has no root of its own.
   */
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
   * The nested binding for the included center panel; its play, previous, next and progress views
   * are reached through it.
   */
  @NonNull
  public final UmaCenterControlPanelBinding umaCenterControlPanelInclude;

  @NonNull
  public final Guideline umaEndGuideline;

  @NonNull
  public final TextView umaLeftTimeText;

  @NonNull
  public final TextView umaPassedTimeText;

  /**
   * Found by ID like the other children; it is cast to the player's own seek bar class rather than
   * a plain platform widget.
   */
  @NonNull
  public final UmaSeekBar umaSeekBar;

  @NonNull
  public final Guideline umaStartGuideline;

  @NonNull
  public final Guideline umaTopGuideline;

  @NonNull
  public final ConstraintLayout umaTopPanel;

  private UmaControlPanelVodBinding(@NonNull View rootView,
      @NonNull Guideline umaBottomGuideline, @NonNull ConstraintLayout umaBottomPanel,
      @NonNull LinearLayout umaButtonContainer, @NonNull LinearLayout umaButtonContainerTop,
      @NonNull UmaCenterControlPanelBinding umaCenterControlPanelInclude,
      @NonNull Guideline umaEndGuideline, @NonNull TextView umaLeftTimeText,
      @NonNull TextView umaPassedTimeText, @NonNull UmaSeekBar umaSeekBar,
      @NonNull Guideline umaStartGuideline, @NonNull Guideline umaTopGuideline,
      @NonNull ConstraintLayout umaTopPanel) {
    this.rootView = rootView;
    this.umaBottomGuideline = umaBottomGuideline;
    this.umaBottomPanel = umaBottomPanel;
    this.umaButtonContainer = umaButtonContainer;
    this.umaButtonContainerTop = umaButtonContainerTop;
    this.umaCenterControlPanelInclude = umaCenterControlPanelInclude;
    this.umaEndGuideline = umaEndGuideline;
    this.umaLeftTimeText = umaLeftTimeText;
    this.umaPassedTimeText = umaPassedTimeText;
    this.umaSeekBar = umaSeekBar;
    this.umaStartGuideline = umaStartGuideline;
    this.umaTopGuideline = umaTopGuideline;
    this.umaTopPanel = umaTopPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaControlPanelVodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", because the merged content has
    // nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // The children are attached to parent, so bind searches parent for them instead of a separate
    // inflated root.
    inflater.inflate(R.layout.uma_control_panel_vod, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaControlPanelVodBinding bind(@NonNull View rootView) {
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
      // This finds the view that carries the include's ID in this layout, and that view becomes
      // the root of the nested binding.
      View umaCenterControlPanelInclude = ViewBindings.findChildViewById(rootView, id);
      if (umaCenterControlPanelInclude == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and casts. If it fails, the exception comes from
      // there and the remaining lookups here never run.
      UmaCenterControlPanelBinding binding_umaCenterControlPanelInclude = UmaCenterControlPanelBinding.bind(umaCenterControlPanelInclude);

      id = R.id.uma_end_guideline;
      Guideline umaEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaEndGuideline == null) {
        break missingId;
      }

      id = R.id.uma_left_time_text;
      TextView umaLeftTimeText = ViewBindings.findChildViewById(rootView, id);
      if (umaLeftTimeText == null) {
        break missingId;
      }

      id = R.id.uma_passed_time_text;
      TextView umaPassedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (umaPassedTimeText == null) {
        break missingId;
      }

      id = R.id.uma_seek_bar;
      UmaSeekBar umaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekBar == null) {
        break missingId;
      }

      id = R.id.uma_start_guideline;
      Guideline umaStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaStartGuideline == null) {
        break missingId;
      }

      id = R.id.uma_top_guideline;
      Guideline umaTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaTopGuideline == null) {
        break missingId;
      }

      id = R.id.uma_top_panel;
      ConstraintLayout umaTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (umaTopPanel == null) {
        break missingId;
      }

      // Every one of the twelve lookups has succeeded by this point, so the constructor receives
      // only non-null views.
      return new UmaControlPanelVodBinding(rootView, umaBottomGuideline, umaBottomPanel,
          umaButtonContainer, umaButtonContainerTop, binding_umaCenterControlPanelInclude,
          umaEndGuideline, umaLeftTimeText, umaPassedTimeText, umaSeekBar, umaStartGuideline,
          umaTopGuideline, umaTopPanel);
    }
    // Because lookups run in a fixed order, the message names the earliest missing view. For
    // example, if both the seek bar and the top panel are absent, only the seek bar's ID is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
