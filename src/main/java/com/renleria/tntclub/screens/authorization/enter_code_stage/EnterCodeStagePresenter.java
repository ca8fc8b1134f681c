/*
 * Drives the SMS code entry screen: it sends the typed code for checking, requests a new SMS, and
 * runs a resend countdown. The countdown's deadline is kept in AuthorizationRepository, so a new
 * presenter resumes from it. The constructor turns the stored deadline into countDownSeconds,
 * startCountDownTimer counts down on the view and doubles the length after each full run, and
 * detachView writes the seconds still showing back as a deadline. Every stream ends on the
 * fragment's DESTROY_VIEW event, and each entry point ignores calls while its own previous stream
 * is active.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidatePhoneResponse;
import com.renleria.tntclub.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EnterCodeStagePresenter extends FragmentPresenter<EnterCodeStageView> {

    private static final int COUNT_DOWN_DEFAULT_TIME = 60;

    private final AuthorizationRepository authorizationRepository;
    private Disposable countDownDisposable;
    private Disposable resendSmsCodeDisposable;
    private Disposable checkValidationCodeDisposable;
    /**
     * Length of the next countdown run, in seconds; doubled each time a run completes.
     */
    private int countDownSeconds;
    /**
     * Seconds left in the current run as last shown on the view; this, not countDownSeconds, is
     * what gets saved.
     */
    private int currentCountDownTimer;

    EnterCodeStagePresenter(AuthorizationRepository authorizationRepository) {
        this.authorizationRepository = authorizationRepository;

        // The saved value is an absolute deadline in epoch milliseconds. A deadline 45,500 ms
        // ahead gives 45 seconds; 1,000 ms or less, or a past deadline, leaves 0 and falls back to
        // 60.
        long timeLeft = authorizationRepository.getCodeCountDownSaveTime() - System.currentTimeMillis();
        if (timeLeft > 1000) {
            countDownSeconds = (int) timeLeft / 1000;
        }
        if (countDownSeconds <= 0) {
            countDownSeconds = COUNT_DOWN_DEFAULT_TIME;
        }
    }

    @Override
    public final void detachView() {
        // The deadline is saved before the base detach and before the countdown is disposed.
        onDestroyFragmentView();
        super.detachView();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    public final void onCodeEntered() {
        if (checkValidationCodeDisposable != null && !checkValidationCodeDisposable.isDisposed()) {
            return;
        }
        checkValidationCodeDisposable = authorizationRepository.checkValidationCode(getView().getCode())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<CheckValidationResponse>() {
                    @Override
                    public void onNext(CheckValidationResponse checkValidationResponse) {
                        getView().onCodeValidate(checkValidationResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The cast requires the repository to report errors as RetrofitException.
                        // The server's error body is parsed as CheckValidationResponse so its
                        // message is shown; if parsing fails, the generic connection error text is
                        // used.
                        RetrofitException retrofitException = (RetrofitException) e;
                        CheckValidationResponse response = null;
                        try {
                            response = retrofitException.getErrorBodyAs(CheckValidationResponse.class);
                        } catch (Exception ignored) {
                        }
                        String errorMessage = response != null
                                ? response.getMessage()
                                : TextUtils.getConnectionError(retrofitException, false);
                        getView().showError(errorMessage);
                    }
                });
    }

    public final void resendSmsCode(String phoneNumber) {
        if (resendSmsCodeDisposable != null && !resendSmsCodeDisposable.isDisposed()) {
            return;
        }
        resendSmsCodeDisposable = authorizationRepository.validateRegistration(phoneNumber, "SMS")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<ValidatePhoneResponse>() {
                    @Override
                    public void onNext(ValidatePhoneResponse validatePhoneResponse) {
                        // A successful resend starts a visible countdown; if one is already
                        // running, it continues unchanged.
                        startCountDownTimer(true);
                    }
                });
    }

    public final void startCountDownTimer(boolean isVisible) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            return;
        }

        // Full time shows at once, and the resend button stays disabled until the run completes.
        currentCountDownTimer = countDownSeconds;
        getView().setCountDownTime(countDownSeconds);
        getView().showHideResendButton(isVisible, false);
        // one tick per second, counting down from countDownSeconds
        countDownDisposable = Observable.zip(
                Observable.range(1, countDownSeconds),
                Observable.interval(1, TimeUnit.SECONDS),
                (first, second) -> first
        )
                .map(integer -> countDownSeconds - integer)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AutoDisposable<Integer>() {
                    // With countDownSeconds at 60, the zip emits 1 to 60, so the view shows 59
                    // after the first second and 0 after the sixtieth, when the range ends.
                    @Override
                    public void onNext(Integer s) {
                        getView().setCountDownTime(s);
                        currentCountDownTimer = s;
                    }

                    @Override
                    public void onComplete() {
                        // The next run doubles, 60 to 120 to 240. The doubled length lives only in
                        // this presenter: a completed run leaves currentCountDownTimer at 0, so
                        // the saved deadline yields the 60-second default next time.
                        dispose();
                        getView().showHideResendButton(true, true);
                        countDownSeconds *= 2;
                    }
                });
    }

    public final void onDestroyFragmentView() {
        // Seconds become an absolute deadline so time spent away from the screen counts against
        // it; 25 seconds left stores now plus 25,000 ms.
        authorizationRepository.saveCodeCountDownSaveTime(System.currentTimeMillis() + currentCountDownTimer * 1000);
    }
}
