/*
 * Shows the name-entry step of authorization and forwards the typed name to its presenter. After
 * the view is created, it sets the screen title and enables the next button only while the field
 * has text. It also lets the keyboard's Done action submit, and shrinks or hides the hint text
 * when the keyboard leaves too little room. The presenter drives showLoading, showError and
 * onNameSet, and onNameSet posts an event on the default EventBus. The view fields are filled by
 * NameStageFragment_ViewBinding and nulled again by its unbind.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnNameStageDoneEvent;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class NameStageFragment extends BaseFragment implements NameStageView {

    /**
     * Filled by NameStageFragment__MemberInjector from the Toothpick scope.
     */
    @Inject
    NameStagePresenter presenter;

    @NotNull
    @Override
    public NameStagePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.name_stage_fragment;
    }

    @NotNull
    @Override
    public String getFragmentTag() {
        return NameStageFragment.class.getSimpleName();
    }

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.hint_text_view)
    TextView hintTextView;
    @BindView(R.id.name_text_input_layout)
    CustomDrawableTextInputLayout nameTextInputLayout;
    @BindView(R.id.name_edit_text)
    EditText nameEditText;
    @BindView(R.id.next_button_layout)
    FrameLayout nextButtonLayout;
    @BindView(R.id.next_button)
    Button nextButton;

    /**
     * Pixel sizes read at bind time; the keyboard listener uses them as the default hint margins
     * and as the lowest allowed bottom margin.
     */
    @BindDimen(R.dimen.reg_hint_text_margin_top)
    int hintTextMarginTop;
    @BindDimen(R.dimen.reg_hint_text_margin_bottom)
    int hintTextMarginBottom;
    @BindDimen(R.dimen.reg_button_margin_top)
    int regButtonMarginTop;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        // Without an activity, the method returns before any listener is attached, so the button
        // state and keyboard handling stay unset.
        if (activity == null) {
            return;
        }
        activity.setTitle(R.string.auth_your_name);
        nameEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Done is consumed even when the button is disabled, so an empty field neither submits
            // nor passes the action on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (nextButton.isEnabled()) {
                    getPresenter().onNameEntered();
                }
                return true;
            }
            return false;
        });
        // The subscription stops at DESTROY_VIEW, so the lambda never touches the button of a
        // destroyed view.
        RxTextView.textChanges(nameEditText)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(charSequence -> nextButton.setEnabled(charSequence.length() > 0));
        nameTextInputLayout.setCancelError();
        nextButton.setEnabled(nameEditText.length() > 0);
        KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            if (getView() == null) {
                return;
            }
            int contentHeight = contentLayout.getHeight();
            int screenHeight = getView().getHeight();
            // This is negative when the content is taller than the fragment's view, that is, when
            // the content no longer fits.
            int heightDiff = screenHeight - contentHeight;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hintTextView.getLayoutParams();
            // Enough room or a closed keyboard restores the bound margins and WRAP_CONTENT height,
            // which also undoes an earlier collapse to zero height.
            if (heightDiff > 0 || !isOpen) {
                params.topMargin = hintTextMarginTop;
                params.bottomMargin = hintTextMarginBottom;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Half the overflow is taken from each margin. For example, with top 40, bottom
                // 60, button margin 16 and an overflow of 40, dif is 20 and the margins become 20
                // and 40. An overflow of 100 gives dif 50 and a top margin of -10, so the hint is
                // collapsed instead.
                int dif = Math.abs(heightDiff) / 2;
                int newTopMargin = hintTextMarginTop - dif;
                int newBottomMargin = hintTextMarginBottom - dif;
                if (newTopMargin >= 0 && newBottomMargin >= regButtonMarginTop) {
                    params.topMargin = newTopMargin;
                    params.bottomMargin = newBottomMargin;
                } else {
                    // The hint is hidden by giving it zero height, leaving only the button margin
                    // below it.
                    params.topMargin = 0;
                    params.height = 0;
                    params.bottomMargin = regButtonMarginTop;
                }
            }
            // Changing the layout params object in place does not start a new layout by itself, so
            // one is requested here.
            hintTextView.requestLayout();
        });
    }

    @Override
    public final void showError(String errorText) {
        // The next button is restored before the message shows, so the user can try again.
        hideLoading();
        nameTextInputLayout.setError(errorText);
    }

    @Override
    public final void showLoading() {
        // Each call sets a new animated drawable as the layout's background; hiding the button
        // below lets it show through.
        SpriteContainer threeBounce = new ThreeBounce();
        nextButtonLayout.setBackground(threeBounce);
        threeBounce.setColor(getResources().getColor(R.color.color_accent));
        threeBounce.start();
        TransitionManager.beginDelayedTransition(nextButtonLayout);
        nextButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void hideLoading() {
        // Removing the background takes the bouncing animation off screen.
        nextButtonLayout.setBackground(null);
        TransitionManager.beginDelayedTransition(nextButtonLayout);
        nextButton.setVisibility(View.VISIBLE);
    }

    @NotNull
    @Override
    public String getName() {
        // Returned as typed, with no trimming.
        return nameEditText.getText().toString();
    }

    @Override
    public final void onNameSet() {
        // This only posts on the default bus; whatever subscribes to this event decides what
        // happens next.
        EventBus.getDefault().post(new AuthorizationEvents$OnNameStageDoneEvent());
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        getPresenter().onNameEntered();
    }
}
