/*
 * Wires an EnterCodeStageFragment to its inflated layout. The constructor looks up eight views by
 * id under source, casts each to the type its field expects and stores it in the fragment, then
 * resolves two colours from the source view's context. unbind reverses this by nulling the same
 * views and zeroing the colours, and can run only once per binding.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

public class EnterCodeStageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, which is how a second unbind call is
     * detected and rejected.
     */
    private EnterCodeStageFragment target;

    public EnterCodeStageFragment_ViewBinding(EnterCodeStageFragment target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's findRequiredView, which throws if the id is missing from
        // source, so a layout lacking any of these views fails at bind time rather than leaving a
        // null field; the quoted string names the field in that error.
        target.hintTextView = Utils.castView(Utils.findRequiredView(source, R.id.hint_text_view, "field 'hintTextView'"), R.id.hint_text_view, "field 'hintTextView'", TextView.class);
        target.codeTextInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.code_text_input_layout, "field 'codeTextInputLayout'"), R.id.code_text_input_layout, "field 'codeTextInputLayout'", CustomDrawableTextInputLayout.class);
        target.codeEditText = Utils.castView(Utils.findRequiredView(source, R.id.code_edit_text, "field 'codeEditText'"), R.id.code_edit_text, "field 'codeEditText'", EditText.class);
        target.codeLoadingLayout = Utils.castView(Utils.findRequiredView(source, R.id.code_loading_layout, "field 'codeLoadingLayout'"), R.id.code_loading_layout, "field 'codeLoadingLayout'", FrameLayout.class);

        target.resendSmsLayout = Utils.castView(Utils.findRequiredView(source, R.id.resend_sms_layout, "field 'resendSmsLayout'"), R.id.resend_sms_layout, "field 'resendSmsLayout'", FrameLayout.class);
        target.resendSmsImageView = Utils.castView(Utils.findRequiredView(source, R.id.resend_sms_image_view, "field 'resendSmsImageView'"), R.id.resend_sms_image_view, "field 'resendSmsImageView'", ImageView.class);
        target.resendSmsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resend_sms_text_view, "field 'resendSmsTextView'"), R.id.resend_sms_text_view, "field 'resendSmsTextView'", TextView.class);
        target.resendSmsCounterTextView = Utils.castView(Utils.findRequiredView(source, R.id.resend_sms_counter_text_view, "field 'resendSmsCounterTextView'"), R.id.resend_sms_counter_text_view, "field 'resendSmsCounterTextView'", TextView.class);

        // Colours are read through the view's context, so they come from that context's resources.
        Context context = source.getContext();
        target.regGrayColor = ContextCompat.getColor(context, R.color.reg_gray_color);
        target.accentColor = ContextCompat.getColor(context, R.color.color_accent);
    }

    @Override
    public void unbind() {
        EnterCodeStageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintTextView = null;
        target.codeTextInputLayout = null;
        target.codeEditText = null;
        target.codeLoadingLayout = null;

        target.resendSmsLayout = null;
        target.resendSmsImageView = null;
        target.resendSmsTextView = null;
        target.resendSmsCounterTextView = null;

        // Primitive colour ints cannot be nulled, so 0 marks them as cleared.
        target.regGrayColor = 0;
        target.accentColor = 0;
    }
}
