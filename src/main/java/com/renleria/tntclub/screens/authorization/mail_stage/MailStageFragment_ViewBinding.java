/*
 * Binds the mail-stage fragment's views, click handlers and layout dimensions from an inflated
 * view tree, and later releases them. The constructor looks up each required view by id, casts it
 * to the type of the fragment's field and assigns it there. It also hooks the skip and next
 * buttons to the fragment's click methods and reads three pixel sizes from resources. unbind
 * clears every view field and detaches both click listeners, and it may run only once.
 */
package com.renleria.tntclub.screens.authorization.mail_stage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

public class MailStageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MailStageFragment target;

  /**
   * Kept only so unbind can remove the listener set on the next button.
   */
  private View view7f0a0427;

  /**
   * Kept only so unbind can remove the listener set on the skip button.
   */
  private View view7f0a0586;

  @UiThread
  public MailStageFragment_ViewBinding(final MailStageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the given class; the quoted text names the field in that error message.
    target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.hintTextView = Utils.castView(Utils.findRequiredView(source, R.id.hint_text_view, "field 'hintTextView'"), R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    target.mailTextInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.mail_text_input_layout, "field 'mailTextInputLayout'"), R.id.mail_text_input_layout, "field 'mailTextInputLayout'", CustomDrawableTextInputLayout.class);
    target.mailEditText = Utils.castView(Utils.findRequiredView(source, R.id.mail_edit_text, "field 'mailEditText'"), R.id.mail_edit_text, "field 'mailEditText'", EditText.class);
    target.nextButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.next_button_layout, "field 'nextButtonLayout'"), R.id.next_button_layout, "field 'nextButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonClick'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    view7f0a0586 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0a0427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension to whole pixels for the current screen
    // density, giving the int values the fragment's layout logic compares.
    target.hintTextMarginTop = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_top);
    target.hintTextMarginBottom = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_bottom);
    target.regButtonMarginTop = res.getDimensionPixelSize(R.dimen.reg_button_margin_top);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailStageFragment target = this.target;
    // target is cleared on the next line, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.hintTextView = null;
    target.mailTextInputLayout = null;
    target.mailEditText = null;
    target.nextButtonLayout = null;
    target.skipButton = null;
    target.nextButton = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    view7f0a0586.setOnClickListener(null);
    view7f0a0586 = null;
    view7f0a0427.setOnClickListener(null);
    view7f0a0427 = null;
  }
}
