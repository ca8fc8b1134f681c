package com.renleria.tntclub.screens.profile.adapter.view_holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ProfileFooterViewHolder_ViewBinding implements Unbinder {
  private ProfileFooterViewHolder target;

  public ProfileFooterViewHolder_ViewBinding(ProfileFooterViewHolder target, View source) {
    this.target = target;

    target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.copyright_text_view, "field 'copyrightTextView'", TextView.class);
    // Both containers must be LinearLayouts; a missing id or a view of another type makes
    // Butterknife throw here.
    target.phonesLayout = Utils.findRequiredViewAsType(source, R.id.phones_layout, "field 'phonesLayout'", LinearLayout.class);
    target.mailsLayout = Utils.findRequiredViewAsType(source, R.id.mails_layout, "field 'mailsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFooterViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyrightTextView = null;
    target.phonesLayout = null;
    target.mailsLayout = null;
  }
}
