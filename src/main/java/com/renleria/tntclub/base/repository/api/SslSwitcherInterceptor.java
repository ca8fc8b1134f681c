package com.renleria.tntclub.base.repository.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public final class SslSwitcherInterceptor implements Interceptor {
    private static SslSwitcherInterceptor instance;

    private boolean wasAnError;

    public static SslSwitcherInterceptor getInstance() {
        if (instance == null) {
            instance = new SslSwitcherInterceptor();
        }

        return instance;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        if (!url.startsWith("https")) {
            return chain.proceed(request);
        }
        try {
            final Response response = chain.proceed(request);
            if (response.code() == 403 && request.url().toString().contains("android_47")) {
                wasAnError = true;
            }
            return response;
        } catch (IOException e) {
            Timber.e(e.toString());
            if (e.toString().toLowerCase().contains("ssl")) {
                wasAnError = true;
            }
            throw e;
        }
    }
}
