/*
 * Shows the code-entry step of authorization and hands the typed code to EnterCodeStagePresenter.
 * A Done key press, or the text pipeline in onViewCreated reaching exactly four characters, calls
 * onCodeEntered; longer input is cut back to four first. For the sms method, the hint gets a link
 * that posts OnShowPhoneStageEvent, and a resend control appears that setCountDownTime and
 * showHideResendButton update. Results leave over EventBus: onCodeValidate posts
 * OnCodeValidateEvent, while an incoming OnSmsReceivedEvent fills the field.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnCodeValidateEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnShowPhoneStageEvent;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnSmsReceivedEvent;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;
import com.renleria.tntclub.utils.AnimationUtils;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The method and phone number come in as fragment arguments set by EnterCodeStageFragmentBuilder.
 */
@FragmentWithArgs
public class EnterCodeStageFragment extends BaseFragment implements EnterCodeStageView {
    @BindColor(R.color.color_accent)
    int accentColor;

    @BindView(R.id.code_edit_text)
    EditText codeEditText;

    @BindView(R.id.code_loading_layout)
    FrameLayout codeLoadingLayout;

    @BindView(R.id.code_text_input_layout)
    CustomDrawableTextInputLayout codeTextInputLayout;

    @BindView(R.id.hint_text_view)
    TextView hintTextView;
    /**
     * Compared with "sms" in onViewCreated; any other value leaves the hint, link handling and
     * resend control as the layout defines them.
     */
    @Arg
    String method;
    /**
     * Formatted into the sms hint and passed to resendSmsCode.
     */
    @Arg
    String phoneNumber;
    EnterCodeStagePresenter presenter;
    @BindColor(R.color.reg_gray_color)
    int regGrayColor;

    @BindView(R.id.resend_sms_counter_text_view)
    TextView resendSmsCounterTextView;

    @BindView(R.id.resend_sms_image_view)
    ImageView resendSmsImageView;

    @BindView(R.id.resend_sms_layout)
    FrameLayout resendSmsLayout;

    @BindView(R.id.resend_sms_text_view)
    TextView resendSmsTextView;

    @Override
    public String getFragmentTag() {
        return "EnterCodeStageFragment";
    }

    // Cuts the entered code down to 4 characters; the original sequence is passed on.
    public static final CharSequence limitCodeLength(EnterCodeStageFragment fragment, CharSequence sequence) {
        // Truncating calls setText, which makes textChanges emit again with four characters.
        // Pasting 123456 thus emits 123456, which the length check drops, and then 1234, which
        // completes the code.
        if (sequence.length() > 4) {
            fragment.codeEditText.setText(sequence.subSequence(0, 4));
            fragment.codeEditText.setSelection(4);
        }
        return sequence;
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.enter_code_stage_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.auth_code_validate);
        this.codeTextInputLayout.setCancelError();
        this.codeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning true consumes the action, so the keyboard does not handle it further.
                boolean done = actionId == EditorInfo.IME_ACTION_DONE;
                if (done) {
                    getPresenter().onCodeEntered();
                }
                return done;
            }
        });
        // textChanges also emits the current text on subscription, so a field that already holds
        // four characters when the view is recreated calls onCodeEntered at once.
        RxTextView.textChanges(this.codeEditText).map(new Function<CharSequence, CharSequence>() {
            @Override
            public CharSequence apply(CharSequence sequence) {
                return EnterCodeStageFragment.limitCodeLength(EnterCodeStageFragment.this, sequence);
            }
        }).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence sequence) {
                // Only exactly four passes. Deleting down to three does nothing, and typing the
                // fourth character again fires a fresh onCodeEntered.
                return sequence.length() == 4;
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean t) {
                return t.booleanValue();
            }
        }).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean completed) {
                EnterCodeStageFragment.onCodeCompleted(EnterCodeStageFragment.this, completed);
            }
        });
        if (ObjectUtils.equals(this.method, "sms")) {
            // Rendered as HTML, with the phone number inserted into the string resource.
            TextUtils.bindTextViewAsHtml(getString(R.string.auth_code_validation_hint, this.phoneNumber), this.hintTextView);
            this.hintTextView.setMovementMethod(new LinkMovementMethod() {
                // A tap on a link in the hint returns to the phone stage.
                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                    try {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                            // Converts the touch into a character offset: subtract the padding,
                            // add the scroll, then find the line and the offset on it. A touch at
                            // x=120 with 20 px of left padding and no scroll maps to x=100 in text
                            // coordinates.
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();
                            x += widget.getScrollX();
                            y += widget.getScrollY();
                            Layout layout = widget.getLayout();
                            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                            // The touch is consumed here, so the span's own URL is never opened.
                            if (buffer.getSpans(offset, offset, URLSpan.class).length != 0) {
                                EventBus.getDefault().post(new AuthorizationEvents$OnShowPhoneStageEvent());
                                return true;
                            }
                        }
                        // Touches off a link, and other actions, keep the default link handling.
                        return super.onTouchEvent(widget, buffer, event);
                    } catch (Exception e) {
                        Timber.e(e);
                        return true;
                    }
                }
            });
            this.resendSmsLayout.setVisibility(View.VISIBLE);
            this.resendSmsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    EnterCodeStageFragment.onResendSmsClicked(EnterCodeStageFragment.this);
                }
            });
            getPresenter().startCountDownTimer(false);
        }
    }

    public static final void onCodeCompleted(EnterCodeStageFragment fragment, Boolean completed) {
        fragment.getPresenter().onCodeEntered();
    }

    public static final void onResendSmsClicked(EnterCodeStageFragment fragment) {
        // Resend uses the phoneNumber argument, not any text currently on screen.
        fragment.getPresenter().resendSmsCode(fragment.phoneNumber);
    }

    @Override
    public EnterCodeStagePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void showHideResendButton(boolean animate, boolean show) {
        // A duration of 0 applies the new state at once; 300 ms animates it.
        int i = 0;
        if (animate) {
            i = 300;
        }
        AnimationUtils.animateTextColor(this.resendSmsTextView, show ? this.accentColor : this.regGrayColor, i);
        // With show true, the label turns accent, the icon filter goes from gray to accent, the
        // counter fades out and the layout becomes clickable. False reverses each of these.
        AnimationUtils.animateColorFilter(this.resendSmsImageView, show ? this.regGrayColor : this.accentColor, show ? this.accentColor : this.regGrayColor, i);
        this.resendSmsCounterTextView.animate().setDuration(i).alpha(show ? 0.0f : 1.0f).start();
        this.resendSmsLayout.setEnabled(show);
    }

    @Override
    public final void setCountDownTime(long time) {
        // Treats time as seconds and prints minutes and seconds; whole hours are dropped by the
        // modulo. 125 gives 02:05, and 3725 also gives 02:05.
        String format = String.format(LocaleUtils.getRusLocale(), "%02d:%02d", (time % 3600) / 60, time % 60);
        TextUtils.bindTextView(format, this.resendSmsCounterTextView);
    }

    @Override
    public String getCode() {
        // Returns the raw field text, with no trimming or length check.
        return this.codeEditText.getText().toString();
    }

    @Override
    public final void showError(String error) {
        this.codeTextInputLayout.setError(error);
    }

    @Override
    public final void onCodeValidate(CheckValidationResponse checkValidationResponse) {
        // Posts to the default EventBus, leaving the next step to whichever subscriber handles
        // OnCodeValidateEvent.
        EventBus.getDefault().post(new AuthorizationEvents$OnCodeValidateEvent(checkValidationResponse));
    }

    @Subscribe
    public void onSmsReceivedEvent(AuthorizationEvents$OnSmsReceivedEvent event) {
        // setText feeds the textChanges pipeline. An SMS text of four characters triggers
        // onCodeEntered, and a longer one is first cut to four, as traced in limitCodeLength.
        this.codeEditText.setText(event.getSms());
        TextUtils.hideKeyboard(getActivity());
    }
}
