/*
 * Screen where the user picks how to confirm a phone number. It receives the allowed method names
 * and the phone from its arguments and shows a tappable row for each of "telegram" and "sms" that
 * appears in the list. Taps go to the presenter, either to start validation with that method or to
 * load its instructions. When the presenter reports success, the fragment posts an event carrying
 * the chosen method on the default EventBus, and loaded instructions come back as a dialog.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnAuthMethodSelectedEvent;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.Instruction;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;
import com.renleria.tntclub.ui.custom_dialog.CustomDialog;
import com.renleria.tntclub.ui.custom_dialog.MessageItem;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class SelectAuthMethodFragment extends BaseFragment implements SelectAuthMethodView {

    @BindView(R.id.reg_telegram_layout)
    FrameLayout regTelegramLayout;
    @BindView(R.id.reg_sms_layout)
    FrameLayout regSmsLayout;
    /**
     * Set by the member injector; onViewCreated hands it the activity as context before any tap
     * can reach it.
     */
    SelectAuthMethodPresenter presenter;

    /**
     * Method names from the previous stage, for example {"sms"}; only "telegram" and "sms" change
     * what is shown.
     */
    @Arg
    String[] logingOptions;
    @Arg
    String phoneNumber;

    public SelectAuthMethodFragment() {
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.select_auth_method_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.auth_method);
        // The presenter needs the activity context to check and start intents for the telegram
        // method.
        presenter.setContext(getActivity());
        // Both options start hidden and are shown only when listed. Null and unknown entries are
        // skipped, and an empty array leaves both hidden.
        this.regTelegramLayout.setVisibility(View.GONE);
        this.regSmsLayout.setVisibility(View.GONE);
        for (String opt : this.logingOptions) {
            if (opt == null) {
                continue;
            }

            switch (opt) {
                case "telegram":
                    this.regTelegramLayout.setVisibility(View.VISIBLE);
                    break;
                case "sms":
                    this.regSmsLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick
    public void onRegTelegramClick() {
        // Both row handlers pass a fixed method name together with the phone from the arguments;
        // the presenter decides whether a request is sent.
        getPresenter().onValidationMethodSelected("telegram", this.phoneNumber);
    }

    @OnClick
    public void onRegSmsClick() {
        getPresenter().onValidationMethodSelected("sms", this.phoneNumber);
    }

    @OnClick
    public void onTelegramInfoClick() {
        getPresenter().loadInstruction("telegram");
    }

    @OnClick
    public void onSmsInfoClick() {
        getPresenter().loadInstruction("sms");
    }

    @Override
    public SelectAuthMethodPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void onValidationDone(String methodType) {
        // Hands control to whatever listens for this event on the default bus; the fragment does
        // no navigation itself.
        EventBus.getDefault().post(new AuthorizationEvents$OnAuthMethodSelectedEvent(methodType));
    }

    @Override
    public String getFragmentTag() {
        return "SelectAuthMethodFragment";
    }

    /**
     * Turns each instruction into a dialog message item, kind 1 for "image" and 0 for any other
     * type, then shows the dialog with a title chosen by method and a single acknowledge button. A
     * null type or a null response shows nothing.
     */
    @Override
    public final void showInstructionAlert(String type, InstructionResponse instructionResponse) {
        if (type == null || instructionResponse == null) {
            return;
        }

        ArrayList<MessageItem> messageItemArrayList = new ArrayList<>();
        for (Instruction i : instructionResponse.getInstructions()) {
            // A null type is filled in by setType() before the switch, because switching on a null
            // string throws a NullPointerException.
            if (i.getType() == null) {
                i.setType();
            }

            int mType;
            switch (i.getType()) {
                case "image":
                    mType = 1;
                    break;
                default:
                    mType = 0;
                    break;
            }

            messageItemArrayList.add(new MessageItem(i.getContent(), mType));
        }

        CustomDialog dialog = new CustomDialog(getContext());

        int titleRes = 0;
        switch (type) {
            case "telegram":
                titleRes = R.string.auth_enter_from_telegram;
                break;
            case "sms":
                titleRes = R.string.auth_enter_from_sms;
                break;
        }

        // Unknown method types leave titleRes at 0, so the dialog is shown without a title instead
        // of with an invalid resource id.
        if (titleRes != 0) {
            dialog.setTitle(titleRes);
        }

        dialog.setMessage(messageItemArrayList);
        dialog.setPositiveButton(getString(R.string.auth_get_it), null);
        dialog.show();
    }
}
