/*
 * OkHttp interceptor shared through a lazily created static instance. It passes every request on
 * unchanged, and for https URLs it also logs any IOException from the call to Timber before
 * rethrowing it.
 */
package com.renleria.tntclub.base.repository.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public final class SslSwitcherInterceptor implements Interceptor {
    private static SslSwitcherInterceptor instance;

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
        // Non-https URLs skip the logging wrapper, so their failures propagate without a log line.
        if (!url.startsWith("https")) {
            return chain.proceed(request);
        }
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            Timber.e(e.toString());
            throw e;
        }
    }
}
