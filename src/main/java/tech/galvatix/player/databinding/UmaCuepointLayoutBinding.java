/*
 * Gives typed access to the cue point layout: a LinearLayout root holding a next image and a text
 * view. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then pass the root to bind. bind finds the image and then the text by ID, reuses the
 * root as umaCuepointMain, and throws with the resource name of the first missing child.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;

public final class UmaCuepointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView umaCuePointNextImage;

  /**
   * Same object as the root view; it needs no lookup.
   */
  @NonNull
  public final LinearLayout umaCuepointMain;

  @NonNull
  public final TextView umaCuepointText;

  private UmaCuepointLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView umaCuePointNextImage, @NonNull LinearLayout umaCuepointMain,
      @NonNull TextView umaCuepointText) {
    this.rootView = rootView;
    this.umaCuePointNextImage = umaCuePointNextImage;
    this.umaCuepointMain = umaCuepointMain;
    this.umaCuepointText = umaCuepointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaCuepointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere, and the caller must add getRoot() to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaCuepointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root the layout's own root. It is attached below only on
    // request, and that path needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.uma_cuepoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaCuepointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_cue_point_next_image;
      ImageView umaCuePointNextImage = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextImage == null) {
        break missingId;
      }

      // An unchecked cast; a root of any other type throws ClassCastException, even though the
      // image lookup has already succeeded.
      LinearLayout umaCuepointMain = (LinearLayout) rootView;

      id = R.id.uma_cuepoint_text;
      TextView umaCuepointText = ViewBindings.findChildViewById(rootView, id);
      if (umaCuepointText == null) {
        break missingId;
      }

      return new UmaCuepointLayoutBinding((LinearLayout) rootView, umaCuePointNextImage,
          umaCuepointMain, umaCuepointText);
    }
    // id holds the ID that failed, turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
