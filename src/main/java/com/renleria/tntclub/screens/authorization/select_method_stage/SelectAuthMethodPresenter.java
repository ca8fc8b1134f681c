/*
 * Handles the two actions of the method-selection screen: loading instructions for a method and
 * starting validation of the phone with the chosen method. Each action keeps its own disposable
 * and ignores new calls while its request is still live, and both streams stop when the fragment
 * view is destroyed. The telegram path first checks that the tg: link can be opened and otherwise
 * sends the user to the store page for the Telegram app. The sms path skips the request while a
 * saved code countdown still has time left. setContext must be called before a telegram selection.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.core.CoreNavigator;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidatePhoneResponse;
import com.renleria.tntclub.utils.ObjectUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class SelectAuthMethodPresenter extends FragmentPresenter<SelectAuthMethodView> {

    /**
     * Package-visible and not set by the constructor; it is dereferenced when a telegram selection
     * falls back to the store, so it must be assigned before that.
     */
    TntNavigator navigator;

    private final AuthorizationRepository authorizationRepository;
    private Context context;
    private Disposable validateMethodDisposable;
    private Disposable loadInstructionDisposable;

    SelectAuthMethodPresenter(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;
    }

    public final void loadInstruction(String type) {
        if (loadInstructionDisposable == null || loadInstructionDisposable.isDisposed()) {
            // The type is wrapped in Observable.just and flatMapped so the repository call is
            // chosen per method: "telegram" and "sms" each map to their own instruction request.
            loadInstructionDisposable = Observable.just(type)
                    .flatMap(new Function<String, ObservableSource<InstructionResponse>>() {
                        @Override
                        public final ObservableSource<InstructionResponse> apply(String type) {
                            switch (type) {
                                case "telegram":
                                    return authorizationRepository.getTelegramInstructions();
                                case "sms":
                                    return authorizationRepository.getSmsInstructions();
                            }
                            return null;
                        }
                    })
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable() {
                        @Override
                        public final void onNext(Object o) {
                            InstructionResponse instructionResponse = (InstructionResponse) o;
                            // Uses the outer type argument, so the dialog title matches the method
                            // that was asked for.
                            getView().showInstructionAlert(type, instructionResponse);
                        }
                    });
        }
    }

    public final void onValidationMethodSelected(String methodType, String phoneNumber) {
        if (validateMethodDisposable == null || validateMethodDisposable.isDisposed()) {
            // Set when the tg: link cannot be opened; the method then returns before any
            // validation request.
            boolean teleramNotOpend = false;
            if (ObjectUtils.equals(methodType, "telegram")) {
                boolean canNavigateToTelegramApp = CoreNavigator.canOpenIntent(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("tg:resolve?domain=example_bot")), context);
                if (!canNavigateToTelegramApp) {
                    // Telegram is not installed: send the user to the store instead
                    Intent playMarketIntent = navigator.getViewIntent(
                            "market://details?id=org.telegram.messenger");

                    // Store fallback order: the market: link first, then the web page if nothing
                    // handles market:. The intent is started only if one of them can be opened.
                    if (!CoreNavigator.canOpenIntent(playMarketIntent, context)) {
                        playMarketIntent = navigator.getViewIntent(
                                "https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=en");
                    }

                    if (CoreNavigator.canOpenIntent(playMarketIntent, context)) {
                        context.startActivity(playMarketIntent);
                    }
                    // Whether or not a store page opened, no validation is sent when the tg: link
                    // cannot be handled.
                    teleramNotOpend = true;
                }

                if (teleramNotOpend) {
                    return;
                }
            }


            if (ObjectUtils.equals(methodType, "sms")) {
                long now = System.currentTimeMillis();
                long saveTime = authorizationRepository.getCodeCountDownSaveTime();
                // Example: a saveTime 45,500 ms after now gives 45 seconds left, so the view is
                // told validation is done without a new request. A difference of 1,000 ms or less,
                // or a saveTime already past, gives 0 and a new request is sent.
                int remainingTime = (saveTime - now) > 1000 ? (int) (saveTime - now) / 1000 : 0;
                if (remainingTime > 0) {
                    getView().onValidationDone(methodType);
                    return;
                }
            }

            validateMethodDisposable = authorizationRepository.validateRegistration(phoneNumber, methodType)
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable() {
                        @Override
                        public final void onNext(Object o) {
                            ValidatePhoneResponse response = (ValidatePhoneResponse) o;
                            // For telegram the app is opened only after the validation request
                            // emits a response; the view is then notified for both methods.
                            if (ObjectUtils.equals(methodType, "telegram")) {
                                context.startActivity(new Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("tg:resolve?domain=example_bot")));
                            }

                            getView().onValidationDone(methodType);
                        }
                    });
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
