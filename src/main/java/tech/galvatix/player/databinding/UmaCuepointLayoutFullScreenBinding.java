/*
 * Gives typed access to the full-screen cue point layout: a LinearLayout root with a next image
 * and a text view, the same view IDs as the plain cue point layout but a different layout
 * resource. The inflate overloads inflate without attaching, add the root to parent only when
 * asked, and then bind it. bind finds the image and the text by ID, uses the root itself as
 * umaCuepointMain, and throws naming the first child not found.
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

public final class UmaCuepointLayoutFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView umaCuePointNextImage;

  /**
   * Same object as the root; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout umaCuepointMain;

  @NonNull
  public final TextView umaCuepointText;

  private UmaCuepointLayoutFullScreenBinding(@NonNull LinearLayout rootView,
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
  public static UmaCuepointLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing
    // getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaCuepointLayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while passing parent lets parent supply layout params. Adding the root
    // explicitly afterward, only when attachToParent is true, needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.uma_cuepoint_layout_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaCuepointLayoutFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_cue_point_next_image;
      ImageView umaCuePointNextImage = ViewBindings.findChildViewById(rootView, id);
      if (umaCuePointNextImage == null) {
        break missingId;
      }

      // The cast has no check; if the layout root is not a LinearLayout, this throws
      // ClassCastException.
      LinearLayout umaCuepointMain = (LinearLayout) rootView;

      id = R.id.uma_cuepoint_text;
      TextView umaCuepointText = ViewBindings.findChildViewById(rootView, id);
      if (umaCuepointText == null) {
        break missingId;
      }

      return new UmaCuepointLayoutFullScreenBinding((LinearLayout) rootView, umaCuePointNextImage,
          umaCuepointMain, umaCuepointText);
    }
    // The message uses the resource name of the one ID whose lookup failed, so a maintainer can
    // tell which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
