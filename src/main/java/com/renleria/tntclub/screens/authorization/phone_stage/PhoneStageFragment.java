/*
 * Drives the phone-number step of authorization: the user picks a country code by typing it or
 * from a dropdown popup, enters the number and accepts an agreement. A text watcher on the code
 * field keeps it as "+" followed by digits. It matches the text against CountryUtils' list to show
 * a flag and enable the number field, and moves overflow digits into the number field. Checkbox,
 * number text and a code-validity stream go to the presenter. The PhoneStageView methods here
 * update the button, error and spinner, and setLoginOptions posts the finished phone number on
 * EventBus.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnPhoneStageDoneEvent;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.ImageUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

public class PhoneStageFragment extends BaseFragment implements PhoneStageView {

    public static String getFragmentTagStatic() {
        return PhoneStageFragment.class.getSimpleName();
    }

    @BindView(R.id.hint_text_view)
    TextView hintTextView;
    @BindView(R.id.phone_code_layout)
    ViewGroup phoneCodeLayout;
    @BindView(R.id.phone_code_image_view)
    ImageView phoneCodeImageView;
    @BindView(R.id.phone_code_edit_text)
    EditText phoneCodeEditText;
    @BindView(R.id.phone_code_text_input_layout)
    CustomDrawableTextInputLayout phoneCodeTextInputLayout;
    @BindView(R.id.text_input_layout)
    CustomDrawableTextInputLayout phoneNumberTextInputLayout;
    @BindView(R.id.edit_text)
    EditText phoneNumberEditText;
    @BindView(R.id.agreement_check_box)
    CheckBox agreementCheckBox;
    @BindView(R.id.agreement_text_view)
    TextView agreementTextView;
    @BindView(R.id.next_button_layout)
    ViewGroup nextButtonLayout;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindDimen(R.dimen.reg_hint_text_margin_top)
    int hintTextMarginTop;
    @BindDimen(R.dimen.reg_hint_text_margin_bottom)
    int hintTextMarginBottom;
    @BindDimen(R.dimen.reg_button_margin_top)
    int regButtonMarginTop;

    @Inject
    PhoneStagePresenter presenter;

    /**
     * Last code that matched a country; the watcher restores it when the code field overflows and
     * clears it when the field is reduced to "+" alone.
     */
    String lastPhoneCode = "";
    /**
     * Country whose code is shown; kept when the typed code stops matching, and passed to
     * CountryCodePopup when the popup opens.
     */
    private CountryUtils.Country currentCountry;

    @Inject
    OpenWebViewMovementMethod openWebViewMovementMethod;

    /**
     * Raised while this class changes the code field's text itself, so afterTextChanged returns at
     * once instead of reformatting the text again.
     */
    boolean setPhoneCodeProgrommaticly = false;


    @Override
    protected int getFragmentLayout() {
        return R.layout.phone_stage_fragment;
    }

    @Override
    public String getFragmentTag() {
        return getFragmentTagStatic();
    }

    /**
     * Both this button and the keyboard Done action send the combined code plus number to the
     * presenter.
     */
    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        getPresenter().onPhoneEntered(getPhoneNumber());
    }

    private void showCountryPopup() {
        TextUtils.hideKeyboard(getActivity());
        CountryCodePopup countryCodePopup = new CountryCodePopup(getContext(), currentCountry);
        // Only the number field's width is divided by three, so the popup spans both code views
        // plus a third of the number field; e.g. 40 + 80 + 300/3 = 220 px.
        int width = phoneCodeLayout.getWidth() + phoneCodeTextInputLayout.getWidth() + phoneNumberTextInputLayout.getWidth() / 3;
        countryCodePopup.setWidth(width);
        countryCodePopup.setHeight(ViewUtils.dpToPx(150));
        countryCodePopup.showAsDropDown(phoneCodeLayout, 0, ViewUtils.dpToPx(4));
        // The code is written with the guard flag raised, so the watcher is skipped; this listener
        // therefore sets the flag image, currentCountry and lastPhoneCode itself and enables the
        // number field.
        countryCodePopup.setOnCountryClickListener(country -> {
            countryCodePopup.dismiss();
            setPhoneCodeProgrommaticly = true;
            phoneCodeEditText.setText(country.getCode());
            ImageUtils.bindImageViewStringRes(country.getIcon(), phoneCodeImageView);
            phoneCodeImageView.setAlpha(1f);
            currentCountry = country;
            lastPhoneCode = country.getCode();
            phoneNumberTextInputLayout.setEnabled(true);
            phoneNumberEditText.setSelection(phoneNumberEditText.length());
            phoneNumberEditText.requestFocus();
            setPhoneCodeProgrommaticly = false;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.auth_enter);
        phoneCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (setPhoneCodeProgrommaticly) {
                    return;
                }
                // guards against re-entry while the text is rewritten below
                setPhoneCodeProgrommaticly = true;

                // Copies the characters out, then rebuilds the text as "+" followed only by its
                // digits; e.g. "7 9a" becomes "+79".
                int len = editable.length();
                char[] chars = new char[len];
                editable.getChars(0, len, chars, 0);
                editable.clear();

                editable.append("+");
                for (int i = 0; i < chars.length; i++) {
                    char c = chars[i];
                    if (Character.isDigit(c)) {
                        editable.append(c);
                    }
                }

                // len counts the "+" too, so "+79" gives 3 and the cursor goes to the end.
                len = editable.length();

                phoneCodeEditText.setText(editable);
                phoneCodeEditText.setSelection(len);

                // More than five characters means digits were typed past the code. With a
                // remembered code the field goes back to it and the characters after it, up to
                // index 6, move to the number field: lastPhoneCode "+7" and text "+72345" leave
                // "+7" here and "2345" there. Without one the code is cut to five characters, e.g.
                // "+123456" to "+1234".
                if (len > 5 && lastPhoneCode != null && !lastPhoneCode.isEmpty()) {
                    phoneCodeEditText.setText(lastPhoneCode);
                    phoneNumberEditText.setEnabled(true);
                    phoneNumberEditText.setText(editable.subSequence(lastPhoneCode.length(), 6));
                    phoneNumberEditText.setSelection(phoneNumberEditText.getText().length());
                    phoneNumberEditText.requestFocus();
                } else if (len == 1) {
                    lastPhoneCode = "";
                } else if (len > 5) {
                    phoneCodeEditText.setText(editable.subSequence(0, 5));
                    phoneCodeEditText.setSelection(5);
                }

                String icon = null;
                String phoneCode = phoneCodeEditText.getText().toString();
                List<CountryUtils.Country> countryArrayList = CountryUtils.getCountryArrayList();
                // The current country is reused if its code still equals the text; otherwise the
                // first country in the list with that exact code is taken. No match leaves icon
                // null, which fades the flag out and disables the number field.
                if (currentCountry != null && phoneCode != null
                        && currentCountry.getCode() != null && ObjectUtils.equals(currentCountry.getCode(), phoneCode)) {
                    icon = currentCountry.getIcon();
                } else {
                    for (CountryUtils.Country country : countryArrayList) {
                        if (ObjectUtils.equals(phoneCode, country.getCode())) {
                            currentCountry = country;
                            icon = currentCountry.getIcon();
                            break;
                        }
                    }
                }
                phoneCodeImageView.animate().setDuration(300)
                        .alpha(icon == null ? 0 : 1)
                        .start();

                if (icon != null) {
                    ImageUtils.bindImageViewStringRes(icon, phoneCodeImageView);
                    lastPhoneCode = phoneCode;
                }
                phoneNumberTextInputLayout.setEnabled(icon != null);
                // Installed inside the watcher, so the code layout opens the popup only after the
                // code field has changed at least once.
                phoneCodeLayout.setOnClickListener(v -> showCountryPopup());
                setPhoneCodeProgrommaticly = false;
            }
        });
        // An empty field is seeded with "7", which the watcher turns into "+7" and matches to a
        // country.
        if (phoneCodeEditText.getText().length() == 0) {
            phoneCodeEditText.setText("7");
        }
        // Emits true whenever the code text exactly equals some country's code, false otherwise;
        // the presenter gets it with the checkbox and number streams.
        Observable<Boolean> isPhoneCodeCorrectObservable = RxTextView.textChanges(phoneCodeEditText)
                .map(CharSequence::toString)
                .map(s -> {
                    List<CountryUtils.Country> countryArrayList = CountryUtils.getCountryArrayList();
                    for (CountryUtils.Country country : countryArrayList) {
                        if (ObjectUtils.equals(country.getCode(), s)) {
                            return true;
                        }
                    }
                    return false;
                });

        // Toggling the agreement checkbox also clears any error shown on the number field.
        getPresenter().initCheckBoxHandlerAndFillStatus(RxCompoundButton.checkedChanges(agreementCheckBox)
                .doOnNext(checked -> phoneNumberTextInputLayout.setError("")),
                RxTextView.textChanges(phoneNumberEditText),
                isPhoneCodeCorrectObservable
        );

        agreementTextView.setMovementMethod(openWebViewMovementMethod);
        TextUtils.bindTextViewAsHtml(getString(R.string.auth_agreement), agreementTextView);
        // When the keyboard opens and the content is at least as tall as the root view, each hint
        // margin shrinks by half the overflow. E.g. top 40, bottom 30, button margin 16: overflow
        // 20 gives 30 and 20; overflow 40 gives 20 and 10, and since 10 is under 16 the hint
        // collapses to zero height with bottom margin 16. Otherwise the dimension margins and
        // WRAP_CONTENT height are restored.
        KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            // Nothing is measured while the fragment has no view.
            if (getView() != null) {

                int difference = getView().getHeight() - contentLayout.getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hintTextView.getLayoutParams();
                if (difference <= 0 && isOpen) {
                    difference = Math.abs(difference) / 2;
                    int hintTextViewTopMargin = hintTextMarginTop - difference;
                    int regButtonTopMargin = hintTextMarginBottom - difference;
                    if (hintTextViewTopMargin < 0 || regButtonTopMargin < regButtonMarginTop) {
                        params.topMargin = 0;
                        params.height = 0;
                        params.bottomMargin = regButtonMarginTop;
                    } else {
                        params.topMargin = hintTextViewTopMargin;
                        params.bottomMargin = regButtonTopMargin;
                    }
                } else {
                    params.topMargin = hintTextMarginTop;
                    params.bottomMargin = hintTextMarginBottom;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                hintTextView.requestLayout();
            }
        });
        phoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done mirrors the next button and submits only while it is enabled; if it is
                // disabled and the agreement is unchecked, the agreement error is shown instead.
                // Done is always reported as handled; other actions are not.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (nextButton.isEnabled()) {
                        getPresenter().onPhoneEntered(getPhoneNumber());
                    }
                    else if (!agreementCheckBox.isChecked()) {
                        String error = getString(R.string.auth_phone_stage_agree);
                        hideLoading();
                        phoneNumberTextInputLayout.setError(error);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        phoneNumberTextInputLayout.setCancelError();
    }

    /**
     * The watcher keeps the code text starting with "+", so "+7" and "9001234567" give
     * "+79001234567".
     */
    private String getPhoneNumber() {
        return phoneCodeEditText.getText() + phoneNumberEditText.getText().toString();
    }

    @Override
    public void setButtonStatus(boolean isActive) {
        nextButton.setEnabled(isActive);
    }

    /**
     * The spinner is removed first so the button is visible again beside the error.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        phoneNumberTextInputLayout.setError(error);
    }

    /**
     * Drops the spinner background and shows the button again, animated by a delayed transition on
     * the layout.
     */
    @Override
    public void hideLoading() {
        nextButtonLayout.setBackground(null);
        TransitionManager.beginDelayedTransition(nextButtonLayout, null);
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the button for a ThreeBounce spinner drawn as the layout's background; INVISIBLE keeps
     * the button's space so the layout does not resize.
     */
    @Override
    public void showLoading() {
        ThreeBounce doubleBounce = new ThreeBounce();
        nextButtonLayout.setBackground(doubleBounce);
        doubleBounce.setColor(getResources().getColor(R.color.color_accent));
        doubleBounce.start();
        TransitionManager.beginDelayedTransition(nextButtonLayout, null);
        nextButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public PhoneStagePresenter getPresenter() {
        return presenter;
    }

    /**
     * Ends this step by posting the login options and the full phone number on the default
     * EventBus as an OnPhoneStageDoneEvent.
     */
    @Override
    public void setLoginOptions(String[] loginOptions) {
        EventBus.getDefault().post(new AuthorizationEvents$OnPhoneStageDoneEvent(loginOptions, getPhoneNumber()));
    }

}
