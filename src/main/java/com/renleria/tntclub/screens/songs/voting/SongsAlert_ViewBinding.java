/*
 * Puts the five views of SongsAlert into its fields at construction: message, title, check image,
 * ok button and negative button. unbind clears all of them again.
 */
package com.renleria.tntclub.screens.songs.voting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class SongsAlert_ViewBinding implements Unbinder {
  private SongsAlert target;

  public SongsAlert_ViewBinding(SongsAlert target, View source) {
    this.target = target;

    // Each lookup throws if the source has no view with that id or the view has another type, so a
    // missing view fails at construction, not at first use.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.check_image_view, "field 'checkImageView'", ImageView.class);
    // The ok and negative buttons are bound as plain TextViews.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SongsAlert target = this.target;
    // Nulling target below marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves SongsAlert holding none of the views after unbind.
    target.messageTextView = null;
    target.titleTextView = null;
    target.checkImageView = null;
    target.okButton = null;
    target.negativeButton = null;
  }
}
