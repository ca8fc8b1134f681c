/*
 * Sends the address typed on the mail stage to the authorization repository and reports the
 * outcome back to the view. onMailEntered reads the view's text, shows loading, subscribes to the
 * repository call and keeps the subscription in a field. While that subscription is still active,
 * further sends are blocked. On success the view is told the mail is set; on failure it gets a
 * message read from the error body, or else a connection-error text.
 */
package com.renleria.tntclub.screens.authorization.mail_stage;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class MailStagePresenter extends FragmentPresenter<MailStageView> {

    private final AuthorizationRepository authorizationRepository;

    /**
     * While this is non-null and not disposed, a request is still counted as running and
     * onMailEntered ignores calls.
     */
    private Disposable setMailDisposable;

    @Inject
        //toothpick
    MailStagePresenter(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;
    }

    public final void onMailEntered() {
        final String mail = getView().getMail();
        // A null, empty or whitespace-only address such as "  " starts nothing, not even the
        // loading indicator; otherwise the text is sent untrimmed.
        if ((setMailDisposable == null || setMailDisposable.isDisposed()) && mail != null && !mail.trim().isEmpty()) {
            getView().showLoading();
            setMailDisposable = authorizationRepository.setEmail(mail)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable<ResponseBody>() {
                        @Override
                        public final void onError(Throwable e) {
                            super.onError(e);
                            RetrofitException retrofitException = (RetrofitException) e;
                            CheckValidationResponse checkValidationResponse = null;
                            try {
                                // If the error body cannot be parsed, checkValidationResponse
                                // stays null and the generic connection message is shown instead.
                                checkValidationResponse = retrofitException.getErrorBodyAs(CheckValidationResponse.class);
                            } catch (Exception ignore) {
                                // не дай бог...
                            }
                            String errorText = checkValidationResponse != null
                                    ? checkValidationResponse.getMessage()
                                    : TextUtils.getConnectionError(retrofitException, false);
                            getView().showError(errorText);
                        }

                        @Override
                        public final void onNext(final ResponseBody reuestBodyResponse) {
                            getView().onMailSet();
                        }
                    });
        }


    }

}
