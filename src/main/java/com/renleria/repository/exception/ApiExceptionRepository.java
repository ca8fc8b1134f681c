package com.renleria.repository.exception;

import okhttp3.Request;
import okhttp3.Response;

/** Reports failed API calls to the backend's debug log. */
public interface ApiExceptionRepository {

    void sendApiError(Response response, Request request, String body);

    void sendErrorWithIp(Throwable sourceThrowable);
}
