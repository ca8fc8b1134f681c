/*
 * Binds the name-stage fragment's views, its next-button click and three layout dimensions from an
 * inflated view, and releases them on unbind. Each required view is found by id and cast to its
 * field's type, and binding fails if either step fails. The next button gets a listener that calls
 * onNextButtonClick. unbind clears the fields and the listener, and throws if it is called a
 * second time.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

public class NameStageFragment_ViewBinding implements Unbinder {
  private NameStageFragment target;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View view7f0a0427;

  @UiThread
  public NameStageFragment_ViewBinding(final NameStageFragment target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.hintTextView = Utils.castView(Utils.findRequiredView(source, R.id.hint_text_view, "field 'hintTextView'"), R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    target.nameTextInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.name_text_input_layout, "field 'nameTextInputLayout'"), R.id.name_text_input_layout, "field 'nameTextInputLayout'", CustomDrawableTextInputLayout.class);
    target.nameEditText = Utils.castView(Utils.findRequiredView(source, R.id.name_edit_text, "field 'nameEditText'"), R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    // The cast is to FrameLayout here, so on this screen next_button_layout must be a FrameLayout,
    // unlike the LinearLayout the mail stage requires.
    target.nextButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.next_button_layout, "field 'nextButtonLayout'"), R.id.next_button_layout, "field 'nextButtonLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f0a0427 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not submit the name twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels for the current density; the fragment's keyboard listener compares
    // them as plain ints.
    target.hintTextMarginTop = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_top);
    target.hintTextMarginBottom = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_bottom);
    target.regButtonMarginTop = res.getDimensionPixelSize(R.dimen.reg_button_margin_top);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameStageFragment target = this.target;
    // target is cleared next, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.hintTextView = null;
    target.nameTextInputLayout = null;
    target.nameEditText = null;
    target.nextButtonLayout = null;
    target.nextButton = null;

    // Removing the listener drops its captured reference to the fragment.
    view7f0a0427.setOnClickListener(null);
    view7f0a0427 = null;
  }
}
