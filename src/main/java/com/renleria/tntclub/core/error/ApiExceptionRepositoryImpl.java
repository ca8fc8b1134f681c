/*
 * Reports failed HTTP calls in two ways, and each first fetches the client IP through
 * ApiExceptionWorker.getMyIp. sendApiError copies the URL, query, headers and status code out of
 * the OkHttp request and response, then chains the IP into ApiExceptionWorker.getServerException
 * so the report is posted. sendErrorWithIp instead builds a message from a Throwable, appends the
 * IPs and records it as a non-fatal Crashlytics exception. Both subscribe on the io scheduler and
 * do nothing with the emitted result.
 */
package com.renleria.tntclub.core.error;

import android.net.Uri;

import com.renleria.repository.exception.ApiExceptionRepository;
import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;

import javax.inject.Singleton;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reports API errors to the backend and to Crashlytics, together with the user's IP.
 */
@Singleton
public class ApiExceptionRepositoryImpl implements ApiExceptionRepository {

    private final ApiExceptionWorker apiWorker;

    ApiExceptionRepositoryImpl(ApiExceptionWorker apiWorker) {
        this.apiWorker = apiWorker;
    }

    @Override
    public final void sendApiError(Response response, Request request, final String body) {
        // scheme, authority and path only; the query is sent separately as params
        Uri uri = Uri.parse(request.url().url().toString());
        // getAuthority keeps any user info and port, so a non-default port is kept in the reported
        // URL.
        final String url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        // OkHttp returns null here when the URL has no query part, and that null is passed on as
        // params.
        final String params = request.url().query();
        final String headers = request.headers().toString();
        // Everything needed is copied into final locals before subscribing, so the lambda below
        // never touches the request or response objects on the io thread.
        final int code = response.code();
        apiWorker.getMyIp()
                .map(ResponseBody::string)
                .flatMap(ip -> apiWorker.getServerException(body, code, ip, url, params, headers))
                .subscribeOn(Schedulers.io())
                .subscribe(new AutoDisposable<retrofit2.Response<ResponseBody>>() {

                    @Override
                    public void onNext(retrofit2.Response<ResponseBody> responseBodyResponse) {
                    }
                });
    }

    @Override
    public final void sendErrorWithIp(final Throwable sourceThrowable) {
        apiWorker.getMyIp()
                .subscribeOn(Schedulers.io())
                .subscribe(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        // The outer try means any failure while reading the IP or building the
                        // message ends silently, and nothing is recorded.
                        try {
                            String userIp = responseBody.string();
                            String errorMessage;
                            // For a RetrofitException the HTTP error body is preferred, then the
                            // raw response body, then the exception message. Each is tried only if
                            // the one before it throws, for example when errorBody is null.
                            if (sourceThrowable instanceof RetrofitException) {
                                try {
                                    errorMessage = ((RetrofitException) sourceThrowable).getResponse().errorBody().string();
                                } catch (Exception e1) {
                                    try {
                                        errorMessage = ((RetrofitException) sourceThrowable).getResponse().raw().body().string();
                                    } catch (Exception e2) {
                                        errorMessage = sourceThrowable.getMessage();
                                    }
                                }
                            } else {
                                errorMessage = "" + sourceThrowable.getMessage();
                            }
                            // A null message from either branch becomes the text null here,
                            // because string concatenation converts it.
                            errorMessage += "\nuser ip is : " + userIp;
                            try {
                                // The DNS lookup runs on this io thread; if it fails, the server
                                // line is simply left out.
                                errorMessage += "\nserver ip is : " + InetAddress.getByName("app-server.example").getHostAddress();
                            } catch (Exception e1) {
                                //ignored
                            }
                            // Wrapping the text in a new Exception gives Crashlytics a non-fatal
                            // report whose stack trace points to this callback, not to the
                            // original failure, which is not attached.
                            Exception exception = new Exception(errorMessage);
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        } catch (Exception e) {
                            //ignored
                        }
                    }
                });
    }
}
