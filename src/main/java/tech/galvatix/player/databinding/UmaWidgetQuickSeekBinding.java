/*
 * Binds the quick-seek widget's left and right halves, each with a view, two icons and a text,
 * after merging the layout into a parent. inflate adds the layout's children to parent and binds
 * parent itself, so getRoot is the caller's view group. bind finds the eight children by id in a
 * fixed order, left side first, and throws at the first one that is absent, naming it.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.String;

import tech.galvatix.player.R;

/**
 * Binding of the merge layout uma_widget_quick_seek: the root is the parent the layout is merged
 * into.
 */
public final class UmaWidgetQuickSeekBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, not a view the layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View umaSeekLeftIcon1;

  @NonNull
  public final View umaSeekLeftIcon2;

  @NonNull
  public final TextView umaSeekLeftText;

  @NonNull
  public final View umaSeekLeftView;

  @NonNull
  public final View umaSeekRightIcon1;

  @NonNull
  public final View umaSeekRightIcon2;

  @NonNull
  public final TextView umaSeekRightText;

  @NonNull
  public final View umaSeekRightView;

  private UmaWidgetQuickSeekBinding(@NonNull View rootView, @NonNull View umaSeekLeftIcon1,
      @NonNull View umaSeekLeftIcon2, @NonNull TextView umaSeekLeftText,
      @NonNull View umaSeekLeftView, @NonNull View umaSeekRightIcon1,
      @NonNull View umaSeekRightIcon2, @NonNull TextView umaSeekRightText,
      @NonNull View umaSeekRightView) {
    this.rootView = rootView;
    this.umaSeekLeftIcon1 = umaSeekLeftIcon1;
    this.umaSeekLeftIcon2 = umaSeekLeftIcon2;
    this.umaSeekLeftText = umaSeekLeftText;
    this.umaSeekLeftView = umaSeekLeftView;
    this.umaSeekRightIcon1 = umaSeekRightIcon1;
    this.umaSeekRightIcon2 = umaSeekRightIcon2;
    this.umaSeekRightText = umaSeekRightText;
    this.umaSeekRightView = umaSeekRightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaWidgetQuickSeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; this check fails at once and
    // names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent.
    inflater.inflate(R.layout.uma_widget_quick_seek, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaWidgetQuickSeekBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Each lookup searches below rootView; the first null breaks out of the block and skips the
    // constructor.
    missingId: {
      id = R.id.uma_seek_left_icon_1;
      View umaSeekLeftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekLeftIcon1 == null) {
        break missingId;
      }

      id = R.id.uma_seek_left_icon_2;
      View umaSeekLeftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.uma_seek_left_text;
      TextView umaSeekLeftText = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekLeftText == null) {
        break missingId;
      }

      id = R.id.uma_seek_left_view;
      View umaSeekLeftView = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekLeftView == null) {
        break missingId;
      }

      id = R.id.uma_seek_right_icon_1;
      View umaSeekRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekRightIcon1 == null) {
        break missingId;
      }

      id = R.id.uma_seek_right_icon_2;
      View umaSeekRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekRightIcon2 == null) {
        break missingId;
      }

      id = R.id.uma_seek_right_text;
      TextView umaSeekRightText = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekRightText == null) {
        break missingId;
      }

      id = R.id.uma_seek_right_view;
      View umaSeekRightView = ViewBindings.findChildViewById(rootView, id);
      if (umaSeekRightView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new UmaWidgetQuickSeekBinding(rootView, umaSeekLeftIcon1, umaSeekLeftIcon2,
          umaSeekLeftText, umaSeekLeftView, umaSeekRightIcon1, umaSeekRightIcon2, umaSeekRightText,
          umaSeekRightView);
    }
    // For example, if uma_seek_left_text is absent, the first two lookups succeed, id is left at
    // that text's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
