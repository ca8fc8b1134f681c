/*
 * Reads the name from the view, trims it and sends it through AuthorizationRepository.setName
 * after showing loading. Success calls onNameSet, and failure shows either the message parsed from
 * the error body or a connection-error text. The request is bound to the fragment's DESTROY_VIEW,
 * and setNameDisposable keeps a second tap from starting a parallel request.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Sends the entered name to the repository and reports either success or the server's message back
 * to the view, as the mail stage does for the e-mail.
 */
public class NameStagePresenter extends FragmentPresenter<NameStageView> {

    private final AuthorizationRepository authorizationRepository;

    /**
     * While this holds a disposable that is not disposed, onNameEntered ignores new taps.
     */
    private Disposable setNameDisposable;

    NameStagePresenter(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;
    }

    public final void onNameEntered() {
        final String name = getView().getName();
        // The tap is ignored while a request is live, and when the name is null, empty or only
        // spaces; for example, "  Ann " passes and is sent as "Ann".
        if ((setNameDisposable == null || setNameDisposable.isDisposed()) && name != null && !name.trim().isEmpty()) {
            getView().showLoading();
            setNameDisposable = authorizationRepository.setName(name.trim())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable<ResponseBody>() {
                        @Override
                        public final void onError(Throwable e) {
                            super.onError(e);
                            RetrofitException retrofitException = (RetrofitException) e;
                            CheckValidationResponse response = null;
                            try {
                                // The error body is parsed with the code-check model only for its
                                // message field. A body that can't be parsed leaves response null,
                                // and the view then gets the connection-error text.
                                response = retrofitException.getErrorBodyAs(CheckValidationResponse.class);
                            } catch (Exception ignore) {
                            }
                            getView().showError(response != null
                                    ? response.getMessage()
                                    : TextUtils.getConnectionError(retrofitException, false));
                        }

                        @Override
                        public final void onNext(ResponseBody responseBody) {
                            getView().onNameSet();
                        }
                    });
        }
    }
}
