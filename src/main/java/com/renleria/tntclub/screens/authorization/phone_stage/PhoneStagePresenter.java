/*
 * Drives the phone-entry stage of authorization. One stream combines the country-code, number and
 * agreement inputs into the next button's enabled state. A second call sends the entered phone to
 * the repository for validation and hands the allowed login methods or an error text to the view.
 * Both subscriptions end when the fragment view is destroyed, and the validation request is kept
 * in a field so a repeat call while one is in flight does nothing.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidateMethodResponse;
import com.renleria.tntclub.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

class PhoneStagePresenter extends FragmentPresenter<PhoneStageView> {

    private final AuthorizationRepository authRepository;
    /**
     * Holds the current validation request; null or disposed means a new request may start.
     */
    private Disposable validatePhoneDisposable;

    PhoneStagePresenter(AuthorizationRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Enables the next button while the country code is known, a number is typed and the
     * agreement is accepted.
     */
    @SuppressWarnings("unchecked")
    final void initCheckBoxHandlerAndFillStatus(Observable<Boolean> agreementChecked,
                                                Observable<CharSequence> phoneNumber,
                                                Observable<Boolean> phoneCodeCorrect) {
        // combineLatest emits only after all three sources have emitted once, then again on every
        // later change of any of them. Argument order must match the combiner's casts: code flag,
        // number text, agreement flag. The disposable is also added to the composite so it is
        // released with the presenter's other subscriptions.
        getCompositeDisposable().add((Disposable) Observable.combineLatest(phoneCodeCorrect, phoneNumber, agreementChecked,
                ButtonEnabledCombiner.INSTANCE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new ButtonStatusObserver(this)));
    }

    final void onPhoneEntered(String phone) {

        // Guards against duplicate requests: two quick taps start one call, because the first
        // leaves an undisposed disposable until onComplete disposes it.
        if (validatePhoneDisposable == null || validatePhoneDisposable.isDisposed()) {
            getView().showLoading();
            validatePhoneDisposable = authRepository.validatePhone(phone)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // The server's error body is parsed into the same response type as a
                            // success. If parsing throws, response stays null and a connection
                            // error text built from the exception is shown instead.
                            ValidateMethodResponse response = null;

                            RetrofitException error = (RetrofitException) e;
                            try {
                                response = error.getErrorBodyAs(ValidateMethodResponse.class);
                            } catch (Exception ignored) {

                            }

                            String errorMessage = response != null ?
                                    response.getMessage() :
                                    TextUtils.getConnectionError(error, false);

                            getView().showError(errorMessage);
                        }

                        @Override
                        public void onNext(Object s) {
                            ValidateMethodResponse response = (ValidateMethodResponse) s;
                            // The method names in the response are passed on as the login options
                            // for the next stage.
                            getView().setLoginOptions(response.getMethods());
                        }

                        @Override
                        public void onComplete() {
                            dispose();
                        }
                    });

        }
    }
}
