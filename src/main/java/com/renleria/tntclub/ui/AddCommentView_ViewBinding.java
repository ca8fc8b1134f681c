/*
 * Wires the views of an AddCommentView: the constructor finds four child views by id under the
 * given root, casts each to its declared type and stores it in the target's fields, then resolves
 * the accent color once from the root's Context. unbind drops those view references and may run
 * only once per binding.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class AddCommentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what rejects a second call.
   */
  private AddCommentView target;

  public AddCommentView_ViewBinding(AddCommentView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and the quoted field name goes
    // into that error message; castView reports a type mismatch the same way.
    target.commentEditText = Utils.castView(Utils.findRequiredView(source, R.id.add_comment_container_edit_text, "field 'commentEditText'"), R.id.add_comment_container_edit_text, "field 'commentEditText'", HideKeyboardEditText.class);
    target.sendIconImageView = Utils.castView(Utils.findRequiredView(source, R.id.add_comment_container_send, "field 'sendIconImageView'"), R.id.add_comment_container_send, "field 'sendIconImageView'", ImageView.class);
    target.attachIconImageView = Utils.castView(Utils.findRequiredView(source, R.id.add_comment_container_attach, "field 'attachIconImageView'"), R.id.add_comment_container_attach, "field 'attachIconImageView'", ImageView.class);
    target.attachmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.attachment_layout, "field 'attachmentLayout'"), R.id.attachment_layout, "field 'attachmentLayout'", LinearLayout.class);
    Context context = source.getContext();
    // colorAccent is a plain int, so unbind leaves it as it is.
    target.colorAccent = ContextCompat.getColor(context, R.color.color_accent);
  }

  @Override
  public void unbind() {
    AddCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEditText = null;
    target.sendIconImageView = null;
    target.attachIconImageView = null;
    target.attachmentLayout = null;
  }
}
