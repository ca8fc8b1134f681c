/*
 * Binds the advert player layout to typed fields so callers can reach its 22 child views without
 * looking them up by id. inflate() loads the layout into a given parent and then hands that parent
 * to bind(). bind() finds every required view below the root, in a fixed order, and builds the
 * binding only if all of them exist. If any view is absent, bind() throws instead of returning a
 * partial binding. The binding never changes after construction: every field is final and set once
 * by the private constructor.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.AdvertPlayerView;
import tech.galvatix.player.internal.feature.brightness.AdvertBrightnessView;
import tech.galvatix.player.internal.feature.gestures.AdvertGestureView;
import tech.galvatix.player.internal.feature.volume.AdvertVolumeView;

/**
 * Frees you from having to type View.findViewById().
 */
public final class UmaAdvertViewBinding implements ViewBinding {
  /**
   * Holds the view bind() was given. After inflate() this is the parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView umaAdText;

  @NonNull
  public final AdvertBrightnessView umaAdvertBrightnessView;

  @NonNull
  public final AdvertGestureView umaAdvertGestureView;

  @NonNull
  public final AdvertVolumeView umaAdvertVolumeView;

  /**
   * Guidelines are looked up like any other child, so a layout without this id makes bind() fail.
   */
  @NonNull
  public final Guideline umaBottomGuideline;

  /**
   * Despite its name, this is typed as a FrameLayout, and the layout must supply that class under
   * this id.
   */
  @NonNull
  public final FrameLayout umaCenterPlayImage;

  @NonNull
  public final ConstraintLayout umaControlsLayout;

  @NonNull
  public final Guideline umaEndGuideline;

  @NonNull
  public final ImageView umaFullscreenImage;

  @NonNull
  public final ImageView umaMuteImage;

  @NonNull
  public final TextView umaPassThroughText;

  /**
   * Typed as a plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View umaPlayBackView;

  @NonNull
  public final ImageView umaPlayImage;

  /**
   * The custom advert player view. Its lookup succeeds only if the layout places this exact class,
   * or a subclass, under the id.
   */
  @NonNull
  public final AdvertPlayerView umaPlayerView;

  @NonNull
  public final ImageView umaScaleImage;

  @NonNull
  public final LinearLayout umaSkipAdLayout;

  @NonNull
  public final ImageView umaSkipImage;

  @NonNull
  public final TextView umaSkipText;

  @NonNull
  public final TextView umaSkipTimeText;

  @NonNull
  public final ImageView umaThroughImage;

  @NonNull
  public final LinearLayout umaThroughLayout;

  @NonNull
  public final TextView umaThroughText;

  /**
   * Only bind() calls this, after checking every view for null. The argument order must match the
   * field order, because several parameters share a type and a swap would still compile.
   */
  private UmaAdvertViewBinding(@NonNull View rootView, @NonNull TextView umaAdText,
      @NonNull AdvertBrightnessView umaAdvertBrightnessView,
      @NonNull AdvertGestureView umaAdvertGestureView,
      @NonNull AdvertVolumeView umaAdvertVolumeView, @NonNull Guideline umaBottomGuideline,
      @NonNull FrameLayout umaCenterPlayImage, @NonNull ConstraintLayout umaControlsLayout,
      @NonNull Guideline umaEndGuideline, @NonNull ImageView umaFullscreenImage,
      @NonNull ImageView umaMuteImage, @NonNull TextView umaPassThroughText,
      @NonNull View umaPlayBackView, @NonNull ImageView umaPlayImage,
      @NonNull AdvertPlayerView umaPlayerView, @NonNull ImageView umaScaleImage,
      @NonNull LinearLayout umaSkipAdLayout, @NonNull ImageView umaSkipImage,
      @NonNull TextView umaSkipText, @NonNull TextView umaSkipTimeText,
      @NonNull ImageView umaThroughImage, @NonNull LinearLayout umaThroughLayout,
      @NonNull TextView umaThroughText) {
    this.rootView = rootView;
    this.umaAdText = umaAdText;
    this.umaAdvertBrightnessView = umaAdvertBrightnessView;
    this.umaAdvertGestureView = umaAdvertGestureView;
    this.umaAdvertVolumeView = umaAdvertVolumeView;
    this.umaBottomGuideline = umaBottomGuideline;
    this.umaCenterPlayImage = umaCenterPlayImage;
    this.umaControlsLayout = umaControlsLayout;
    this.umaEndGuideline = umaEndGuideline;
    this.umaFullscreenImage = umaFullscreenImage;
    this.umaMuteImage = umaMuteImage;
    this.umaPassThroughText = umaPassThroughText;
    this.umaPlayBackView = umaPlayBackView;
    this.umaPlayImage = umaPlayImage;
    this.umaPlayerView = umaPlayerView;
    this.umaScaleImage = umaScaleImage;
    this.umaSkipAdLayout = umaSkipAdLayout;
    this.umaSkipImage = umaSkipImage;
    this.umaSkipText = umaSkipText;
    this.umaSkipTimeText = umaSkipTimeText;
    this.umaThroughImage = umaThroughImage;
    this.umaThroughLayout = umaThroughLayout;
    this.umaThroughText = umaThroughText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaAdvertViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here, unlike the three-argument inflate of other bindings, because
    // the layout's views are added straight into it and it then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // the parent. The return value is ignored because bind() searches the parent itself.
    inflater.inflate(R.layout.uma_advert_view, parent);
    // The layout's views now sit under the parent, so binding the parent finds them.
    return bind(parent);
  }

  @NonNull
  public static UmaAdvertViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and can be used to build
    // the error message.
    int id;
    // This labelled block serves as an early exit: any break skips the constructor call and falls
    // through to the exception below.
    missingId: {
      id = R.id.uma_ad_text;
      // findChildViewById searches below rootView rather than matching rootView itself. A view
      // found under this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      TextView umaAdText = ViewBindings.findChildViewById(rootView, id);
      if (umaAdText == null) {
        break missingId;
      }

      id = R.id.uma_advert_brightness_view;
      AdvertBrightnessView umaAdvertBrightnessView = ViewBindings.findChildViewById(rootView, id);
      if (umaAdvertBrightnessView == null) {
        break missingId;
      }

      id = R.id.uma_advert_gesture_view;
      AdvertGestureView umaAdvertGestureView = ViewBindings.findChildViewById(rootView, id);
      if (umaAdvertGestureView == null) {
        break missingId;
      }

      id = R.id.uma_advert_volume_view;
      AdvertVolumeView umaAdvertVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (umaAdvertVolumeView == null) {
        break missingId;
      }

      id = R.id.uma_bottom_guideline;
      Guideline umaBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaBottomGuideline == null) {
        break missingId;
      }

      id = R.id.uma_center_play_image;
      FrameLayout umaCenterPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (umaCenterPlayImage == null) {
        break missingId;
      }

      id = R.id.uma_controls_layout;
      ConstraintLayout umaControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaControlsLayout == null) {
        break missingId;
      }

      id = R.id.uma_end_guideline;
      Guideline umaEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (umaEndGuideline == null) {
        break missingId;
      }

      id = R.id.uma_fullscreen_image;
      ImageView umaFullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (umaFullscreenImage == null) {
        break missingId;
      }

      id = R.id.uma_mute_image;
      ImageView umaMuteImage = ViewBindings.findChildViewById(rootView, id);
      if (umaMuteImage == null) {
        break missingId;
      }

      id = R.id.uma_pass_through_text;
      TextView umaPassThroughText = ViewBindings.findChildViewById(rootView, id);
      if (umaPassThroughText == null) {
        break missingId;
      }

      id = R.id.uma_play_back_view;
      View umaPlayBackView = ViewBindings.findChildViewById(rootView, id);
      if (umaPlayBackView == null) {
        break missingId;
      }

      id = R.id.uma_play_image;
      ImageView umaPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (umaPlayImage == null) {
        break missingId;
      }

      id = R.id.uma_player_view;
      AdvertPlayerView umaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (umaPlayerView == null) {
        break missingId;
      }

      id = R.id.uma_scale_image;
      ImageView umaScaleImage = ViewBindings.findChildViewById(rootView, id);
      if (umaScaleImage == null) {
        break missingId;
      }

      id = R.id.uma_skip_ad_layout;
      LinearLayout umaSkipAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipAdLayout == null) {
        break missingId;
      }

      id = R.id.uma_skip_image;
      ImageView umaSkipImage = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipImage == null) {
        break missingId;
      }

      id = R.id.uma_skip_text;
      TextView umaSkipText = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipText == null) {
        break missingId;
      }

      id = R.id.uma_skip_time_text;
      TextView umaSkipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (umaSkipTimeText == null) {
        break missingId;
      }

      id = R.id.uma_through_image;
      ImageView umaThroughImage = ViewBindings.findChildViewById(rootView, id);
      if (umaThroughImage == null) {
        break missingId;
      }

      id = R.id.uma_through_layout;
      LinearLayout umaThroughLayout = ViewBindings.findChildViewById(rootView, id);
      if (umaThroughLayout == null) {
        break missingId;
      }

      id = R.id.uma_through_text;
      TextView umaThroughText = ViewBindings.findChildViewById(rootView, id);
      if (umaThroughText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new UmaAdvertViewBinding(rootView, umaAdText, umaAdvertBrightnessView,
          umaAdvertGestureView, umaAdvertVolumeView, umaBottomGuideline, umaCenterPlayImage,
          umaControlsLayout, umaEndGuideline, umaFullscreenImage, umaMuteImage, umaPassThroughText,
          umaPlayBackView, umaPlayImage, umaPlayerView, umaScaleImage, umaSkipAdLayout,
          umaSkipImage, umaSkipText, umaSkipTimeText, umaThroughImage, umaThroughLayout, umaThroughText);
    }
    // Turns the numeric id into its full resource name, for example
    // "tech.galvatix.player:id/uma_skip_text", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
