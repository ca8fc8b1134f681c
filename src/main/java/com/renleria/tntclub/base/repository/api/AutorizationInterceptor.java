/*
 * OkHttp interceptor that retries a request once with a new token when a call that carried an
 * Authorization header comes back with 401. The new token is read from a subscription to
 * RegistrationRepository.getAuthTokenSync. If that fails with a 404, the code re-registers or
 * calls LogoutHandler.doLogout. Any exception on this path is caught, and the original response is
 * returned.
 */
package com.renleria.tntclub.base.repository.api;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.repository.registration.models.TokenResponse;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.profile.LogoutHandler;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.entity.Token;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import toothpick.Toothpick;

public class AutorizationInterceptor implements Interceptor {

    @Inject
    RegistrationRepository repository;

    @Inject
    ConfigRepository configRepository;

    @Inject
    LogoutHandler logoutHandler;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The original request goes out first, and the refresh logic only reacts to its response.
        Response response = chain.proceed(request);
        // The three @Inject fields are filled from the app scope here, on every call, before the
        // checks below read them.
        Toothpick.inject(this, TntApp.getAppScope());
        // filled synchronously by the subscription below
        final String[] authToken = {null};
        try {
            // Requests without an Authorization header, and any status other than 401, pass
            // through untouched. For example, a 401 on a request with no header is returned as is.
            if (request.header("Authorization") != null && response.code() == 401) {
                Config config = configRepository.getConfig();
                // With no config, or with a stored token that is null or blank, no refresh is
                // tried, authToken[0] stays null and the 401 is returned.
                if (config != null) {
                    String token = repository.getToken();
                    if (token != null && !token.trim().isEmpty()) {
                        repository.getAuthTokenSync()
                                .subscribe(new DisposableObserver<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        Token token = (Token) o;
                                        if (token != null) {
                                            // A null Token emission leaves authToken[0] null,
                                            // which also ends in returning the original 401.
                                            authToken[0] = token.getToken();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only a RetrofitException that carries an HTTP 404
                                        // response leads to the recovery below. Any other error
                                        // leaves the token null, and the original 401 is returned.
                                        if (!(e instanceof RetrofitException)) return;
                                        RetrofitException err = (RetrofitException) e;
                                        if (err.getResponse() == null) return;
                                        if (err.getResponse().code() != 404) return;

                                        TokenResponse errorResponse = null;
                                        try {
                                            // A body that cannot be parsed as a TokenResponse
                                            // leaves errorResponse null, which leads straight to
                                            // logout.
                                            errorResponse = err.getErrorBodyAs(TokenResponse.class);
                                        } catch (Exception ignored) {
                                        }
                                        // When isValidDid reports false, registration runs again
                                        // first. Logout then follows whether that registration
                                        // completes or fails.
                                        if (errorResponse != null && !errorResponse.isValidDid()) {
                                            repository.registerSync()
                                                    .subscribe(new DisposableCompletableObserver() {
                                                        @Override
                                                        public void onComplete() {
                                                            logoutHandler.doLogout();
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            logoutHandler.doLogout();
                                                        }
                                                    });
                                        } else {
                                            logoutHandler.doLogout();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
                if (authToken[0] == null) return response;

                Request.Builder builder = request.newBuilder()
                        .header("Authorization", authToken[0]);
                Request newRequest = builder.build();
                // The 401 response is closed to release its resources before the retried request
                // is sent through the chain.
                response.close();
                return chain.proceed(newRequest);
            }
        } catch (Exception e) {
            // do nothing
        }
        return response;
    }
}
