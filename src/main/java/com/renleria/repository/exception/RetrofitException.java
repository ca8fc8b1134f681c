package com.renleria.repository.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed API call: an HTTP error status (with its response), a network failure, or an unexpected
 * error while making or reading the call.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** The server could not be reached or the connection broke. */
        NETWORK,
        /** The server answered with a non-2xx status. */
        HTTP,
        /** Anything else, such as a body that could not be parsed. */
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    protected RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /** A copy of another failure, for subclasses that mark where it came from. */
    public RetrofitException(RetrofitException other) {
        this(other.getMessage(), other.url, other.response, other.kind, other.getCause(), other.retrofit);
    }

    /** The request URL; null for network and unexpected failures. */
    public String getUrl() {
        return url;
    }

    /** The HTTP response; null for network and unexpected failures. */
    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The error body read as the given type; null when there is no body. */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null || retrofit == null) {
            return null;
        }
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
