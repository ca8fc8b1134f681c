/*
 * Fills PhoneStageFragment's bound fields from an inflated view: each is looked up by id in source
 * and cast to its declared type through ButterKnife's Utils, which fail with the quoted field
 * description if the view is missing or of another type. The next button also gets a
 * DebouncingOnClickListener calling onNextButtonClick, and three dimension resources are read as
 * pixel sizes. unbind reverses this: it nulls every view field and removes the click listener, and
 * throws if called a second time.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

public class PhoneStageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind sees null and throws.
     */
    private PhoneStageFragment target;
    /**
     * Kept only so unbind can remove the listener set on the next button.
     */
    private View view7f0a0427;

    public PhoneStageFragment_ViewBinding(PhoneStageFragment target, View source) {
        this.target = target;
        target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.hintTextView = Utils.castView(Utils.findRequiredView(source, R.id.hint_text_view, "field 'hintTextView'"), R.id.hint_text_view, "field 'hintTextView'", TextView.class);
        target.phoneCodeLayout = Utils.castView(Utils.findRequiredView(source, R.id.phone_code_layout, "field 'phoneCodeLayout'"), R.id.phone_code_layout, "field 'phoneCodeLayout'", ViewGroup.class);
        target.phoneCodeImageView = Utils.castView(Utils.findRequiredView(source, R.id.phone_code_image_view, "field 'phoneCodeImageView'"), R.id.phone_code_image_view, "field 'phoneCodeImageView'", ImageView.class);
        target.phoneCodeTextInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.phone_code_text_input_layout, "field 'phoneCodeTextInputLayout'"), R.id.phone_code_text_input_layout, "field 'phoneCodeTextInputLayout'", CustomDrawableTextInputLayout.class);
        target.phoneCodeEditText = Utils.castView(Utils.findRequiredView(source, R.id.phone_code_edit_text, "field 'phoneCodeEditText'"), R.id.phone_code_edit_text, "field 'phoneCodeEditText'", EditText.class);
        // The number field uses the ids text_input_layout and edit_text, unlike the prefixed ids
        // of the code field.
        target.phoneNumberTextInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.text_input_layout, "field 'phoneNumberTextInputLayout'"), R.id.text_input_layout, "field 'phoneNumberTextInputLayout'", CustomDrawableTextInputLayout.class);
        target.phoneNumberEditText = Utils.castView(Utils.findRequiredView(source, R.id.edit_text, "field 'phoneNumberEditText'"), R.id.edit_text, "field 'phoneNumberEditText'", EditText.class);
        target.agreementCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.agreement_check_box, "field 'agreementCheckBox'"), R.id.agreement_check_box, "field 'agreementCheckBox'", CheckBox.class);
        target.agreementTextView = Utils.castView(Utils.findRequiredView(source, R.id.agreement_text_view, "field 'agreementTextView'"), R.id.agreement_text_view, "field 'agreementTextView'", TextView.class);
        target.nextButtonLayout = Utils.castView(Utils.findRequiredView(source, R.id.next_button_layout, "field 'nextButtonLayout'"), R.id.next_button_layout, "field 'nextButtonLayout'", ViewGroup.class);
        // One lookup serves both the field and the click handler, so the description names both.
        View view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
        this.view7f0a0427 = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
        // calls onNextButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClick();
            }
        });
        // getDimensionPixelSize gives whole pixels, which the fragment's keyboard margin
        // arithmetic uses as plain ints.
        Resources res = source.getContext().getResources();
        target.hintTextMarginTop = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_top);
        target.hintTextMarginBottom = res.getDimensionPixelSize(R.dimen.reg_hint_text_margin_bottom);
        target.regButtonMarginTop = res.getDimensionPixelSize(R.dimen.reg_button_margin_top);
    }

    @Override
    public void unbind() {
        PhoneStageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dimension ints are left as they are; only view references are cleared.
        target.contentLayout = null;
        target.hintTextView = null;
        target.phoneCodeLayout = null;
        target.phoneCodeImageView = null;
        target.phoneCodeTextInputLayout = null;
        target.phoneCodeEditText = null;
        target.phoneNumberTextInputLayout = null;
        target.phoneNumberEditText = null;
        target.agreementCheckBox = null;
        target.agreementTextView = null;
        target.nextButtonLayout = null;
        target.nextButton = null;
        // The listener is removed before the reference to the button is dropped.
        this.view7f0a0427.setOnClickListener(null);
        this.view7f0a0427 = null;
    }
}
