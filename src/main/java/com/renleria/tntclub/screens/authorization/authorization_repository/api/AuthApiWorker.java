/*
 * Wraps AuthApi so callers pass only the business values. Each method supplies JSON Accept and
 * Content-Type headers and an empty-string body where the endpoint takes one. Calls that need them
 * also get the d-session and token read from RegistrationRepository. The constructor is
 * package-private, so instances come from AuthApiWorker__Factory or other code in this package.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository.api;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidateMethodResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidatePhoneResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class AuthApiWorker {
    private final AuthApi authApi;
    private final RegistrationRepository registrationRepository;

    AuthApiWorker(AuthApi authApi, RegistrationRepository registrationRepository) {
        this.authApi = authApi;
        this.registrationRepository = registrationRepository;
    }

    public final Observable<ValidateMethodResponse> validatePhone(String phone) {
        // Phone validation sends no d-session or Authorization header.
        return this.authApi.validatePhone("application/json", "application/json", phone, "");
    }

    public final Observable<ValidatePhoneResponse> validateRegistration(String phone, String method) {
        return this.authApi.validateRegistration("application/json", "application/json", phone, method, "");
    }

    public final Observable<CheckValidationResponse> checkValidationCode(String sessionId, String code) {
        // The session is read when this method is called, not when the Observable is subscribed,
        // so an Observable already built keeps the old value if the session changes later.
        return this.authApi.checkValidationCode("application/json", "application/json", this.registrationRepository.getDSession(), sessionId, code);
    }

    public final Observable<ResponseBody> setName(String name) {
        // The token is sent as the Authorization header exactly as the repository returns it; no
        // scheme prefix is added here.
        return this.authApi.setName("application/json", "application/json", this.registrationRepository.getDSession(), name, this.registrationRepository.getToken(), "");
    }

    public final Observable<ResponseBody> setEmail(String email) {
        return this.authApi.setEmail("application/json", "application/json", this.registrationRepository.getDSession(), email, this.registrationRepository.getToken(), "");
    }

    public Observable<InstructionResponse> getTelegramInstructions() {
        PackageManager pm = TntApp.getAppContext().getPackageManager();
        // Checks whether any installed activity can open a Telegram resolve link. resolveActivity
        // returns null when none matches, which sends installed=false.
        boolean telegramInstalled = new Intent("android.intent.action.VIEW", Uri.parse("tg:resolve?domain=THTCLUBbot")).resolveActivity(pm) != null;
        return this.authApi.getTelegramInstructions("application/json", "application/json", telegramInstalled);
    }

    public Observable<InstructionResponse> getSmsInstructions() {
        return this.authApi.getSmsInstructions("application/json", "application/json");
    }
}
