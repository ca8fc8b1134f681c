/*
 * Wraps Retrofit's RxJava 2 adapter factory so each Observable, Single, Completable, Maybe or
 * Flowable built through it fails with RetrofitException. get asks the RxJava factory for an
 * adapter and wraps it; adapt lets that adapter build the stream and attaches an error mapper;
 * asRetrofitException sorts each error into HTTP, network or unexpected.
 */
package com.renleria.tntclub.base.repository.api;

import androidx.annotation.NonNull;

import com.renleria.repository.exception.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose streams fail with RetrofitException instead of the raw HTTP or IO
 * exception, so callers can read the kind of failure and the error body.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory() {
        // createWithScheduler(io) makes every call adapted here subscribe on the io scheduler, so
        // callers need no subscribeOn; an outer subscribeOn does not change it, since the one
        // nearest the source wins.
        original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null means the return type is not an RxJava type, so Retrofit moves on to its next call
        // adapter factory.
        if (wrapped == null) return null;
        return new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @NonNull
        @Override
        public Type responseType() {
            // Reports the inner body type, so Retrofit picks its body converter for, e.g.,
            // VotingResponse rather than for Observable<VotingResponse>.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(@NonNull Call<R> call) {
            // The inner adapter builds the stream; the checks below add the error mapping to
            // whichever RxJava type it returned.
            Object result = wrapped.adapt(call);
            if (result instanceof Observable) {
                // onErrorResumeNext swaps only the error: items already emitted stay, and the
                // stream then ends with the mapped exception.
                return ((Observable<?>) result).onErrorResumeNext((Throwable t) -> Observable.error(asRetrofitException(t)));
            }
            if (result instanceof Single) {
                return ((Single<?>) result).onErrorResumeNext(t -> Single.error(asRetrofitException(t)));
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(t -> Completable.error(asRetrofitException(t)));
            }
            if (result instanceof Maybe) {
                return ((Maybe<?>) result).onErrorResumeNext((Throwable t) -> Maybe.error(asRetrofitException(t)));
            }
            if (result instanceof Flowable) {
                return ((Flowable<?>) result).onErrorResumeNext((Throwable t) -> Flowable.error(asRetrofitException(t)));
            }
            // A result of any other type is returned unchanged, without error mapping.
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An error that is already a RetrofitException is passed on as is, so it is not
            // wrapped twice.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // e.g. a 404 with reason "Not Found" becomes an HTTP RetrofitException with
                // message "404 Not Found", the request URL, and the response and Retrofit that
                // getErrorBodyAs needs.
                return RetrofitException.httpError(httpException.response().raw().request().url().toString(),
                        httpException.response(), retrofit);
            }
            if (throwable instanceof IOException) {
                // Connection and timeout failures reach here as IOException and become NETWORK,
                // with no URL or response.
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything else, e.g. a RuntimeException thrown while reading a body, becomes
            // UNEXPECTED and keeps the original as its cause.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
