package com.renleria.tntclub.screens.authorization.authorization_repository;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.api.AuthApiWorker;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidateMethodResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidatePhoneResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * The phone sign-in: the methods a number can use, the code sent to it and its check, which signs
 * the user in, then the e-mail and name. Requests run on io and answer on the main thread.
 */
public class AuthorizationRepository {

    private final AuthApiWorker authApiWorker;
    private final AuthPersistWorker authPersistWorker;
    private final RegistrationRepository registrationRepository;

    AuthorizationRepository(AuthApiWorker authApiWorker, AuthPersistWorker authPersistWorker,
                            RegistrationRepository registrationRepository) {
        this.authApiWorker = authApiWorker;
        this.authPersistWorker = authPersistWorker;
        this.registrationRepository = registrationRepository;
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ValidateMethodResponse> validatePhone(String phone) {
        return schedule(Observable.defer(() -> authApiWorker.validatePhone(phone)));
    }

    /**
     * Asks the server to send a code by the method; the session that it answers with is the one
     * that the code is checked against.
     */
    public Observable<ValidatePhoneResponse> validateRegistration(String phone, String method) {
        return schedule(Observable.defer(() -> authApiWorker.validateRegistration(phone, method))
                .doOnNext(response -> authPersistWorker.saveSessionId(response.getSessionId())));
    }

    /**
     * A code that the server takes signs the user in with the token it answers with.
     */
    public Observable<CheckValidationResponse> checkValidationCode(String code) {
        return schedule(Observable.defer(() -> authApiWorker.checkValidationCode(authPersistWorker.getSessionId(), code))
                .doOnNext(response -> {
                    registrationRepository.putToken(response.getToken());
                    registrationRepository.putIsLastAuthGid(false);
                }));
    }

    public Observable<ResponseBody> setEmail(String email) {
        return schedule(Observable.defer(() -> authApiWorker.setEmail(email)));
    }

    public Observable<ResponseBody> setName(String name) {
        return schedule(Observable.defer(() -> authApiWorker.setName(name)));
    }

    public Observable<InstructionResponse> getTelegramInstructions() {
        return schedule(Observable.defer(authApiWorker::getTelegramInstructions));
    }

    public Observable<InstructionResponse> getSmsInstructions() {
        return schedule(Observable.defer(authApiWorker::getSmsInstructions));
    }

    public boolean isShowMailStage() {
        return authPersistWorker.isShowMailStage();
    }

    public void saveShowMailStage(boolean show) {
        authPersistWorker.saveShowMailStage(show);
    }

    public boolean isShowNameStage() {
        return authPersistWorker.isShowNameStage();
    }

    public void saveShowNameStage(boolean show) {
        authPersistWorker.saveShowNameStage(show);
    }

    public long getCodeCountDownSaveTime() {
        return authPersistWorker.getCodeCountDownSaveTime();
    }

    public void saveCodeCountDownSaveTime(long time) {
        authPersistWorker.saveCodeCountDownSaveTime(time);
    }
}
