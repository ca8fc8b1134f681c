/*
 * Binds the title and subtitle texts of a merge layout. inflate merges the layout's children
 * straight into parent and then binds parent itself, so getRoot returns the caller's view group,
 * not a new view. bind looks up each child id in turn and stops at the first one missing.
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
 * Binding of the merge layout uma_title_view: the root is the parent the layout is merged into.
 */
public final class UmaTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView umaVideoSubtitleText;

  @NonNull
  public final TextView umaVideoTitleText;

  private UmaTitleViewBinding(@NonNull View rootView, @NonNull TextView umaVideoSubtitleText,
      @NonNull TextView umaVideoTitleText) {
    this.rootView = rootView;
    this.umaVideoSubtitleText = umaVideoSubtitleText;
    this.umaVideoTitleText = umaVideoTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, which a merge layout needs.
    inflater.inflate(R.layout.uma_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UmaTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with id still holding the lookup that failed, so the error below
    // names that view.
    missingId: {
      id = R.id.uma_video_subtitle_text;
      TextView umaVideoSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (umaVideoSubtitleText == null) {
        break missingId;
      }

      id = R.id.uma_video_title_text;
      TextView umaVideoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (umaVideoTitleText == null) {
        break missingId;
      }

      return new UmaTitleViewBinding(rootView, umaVideoSubtitleText, umaVideoTitleText);
    }
    // For example, if the subtitle lookup fails first, id is still the subtitle's id and the
    // message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
