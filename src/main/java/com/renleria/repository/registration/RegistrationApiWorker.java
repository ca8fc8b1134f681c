/*
 * Builds and sends the device register and update requests, and passes the auth-token,
 * subscription and logout-redirect calls straight through. registerSync and update first fetch the
 * Firebase token through FirebaseTokenCallable, turn any failure into an empty string, and then
 * flatMap into static builders. The builders collect OS version, model, advertising id and
 * OneSignal user id. An empty token or advertising id becomes null, so Retrofit omits that query
 * parameter.
 */
package com.renleria.repository.registration;

import android.os.Build;

import com.renleria.repository.advertising.AdvertisingPrefsWorker;
import com.renleria.repository.registration.models.LogOutResp;
import com.renleria.repository.registration.models.RegisterResponse;
import com.renleria.repository.registration.models.TokenResponse;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RegistrationApiWorker {

    /**
     * Arguments map by position: the Firebase token fills push, the advertising id fills
     * gaAdvertiserId, the OneSignal user id fills oneSignalId, and an empty string is sent as the
     * body.
     */
    public static ObservableSource registerDeviceRequest(RegistrationApiWorker worker, String dSession, String firebaseToken) {
        RegistrationApi api = worker.api;
        String osVersion = Build.VERSION.RELEASE;
        String modelVersion = Build.MODEL;
        // The token is "" when the fetch failed, and null here makes Retrofit drop the push
        // parameter.
        firebaseToken = firebaseToken.isEmpty() ? null : firebaseToken;
        String advertisingId = worker.advertisingPrefsWorker.getAdvertID();
        advertisingId = advertisingId.isEmpty() ? null : advertisingId;
        OSDeviceState deviceState = OneSignal.getDeviceState();
        // This holds the OneSignal user id, which is sent as oneSignalId. When getDeviceState
        // returns null it is "" rather than null, so the parameter is still sent, empty.
        String pushId = deviceState != null ? deviceState.getUserId() : "";
        return api.register("application/json", "application/json", dSession, osVersion, modelVersion, "3.5.8", firebaseToken, advertisingId, pushId, "");
    }

    public static ObservableSource updateDeviceRequest(RegistrationApiWorker worker, String dSession, String firebaseToken) {
        RegistrationApi api = worker.api;
        String osVersion = Build.VERSION.RELEASE;
        String advertisingId = worker.advertisingPrefsWorker.getAdvertID();
        advertisingId = advertisingId.isEmpty() ? null : advertisingId;
        firebaseToken = firebaseToken.isEmpty() ? null : firebaseToken;
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String pushId = deviceState != null ? deviceState.getUserId() : "";
        // Same inputs as registerDeviceRequest in update's parameter order: os fixed to "android",
        // then OS version, app version, advertising id, push token and OneSignal id.
        return api.update("application/json", "application/json", dSession, "android", osVersion, "3.5.8", advertisingId, firebaseToken, pushId);
    }

    private final RegistrationApi api;

    private final AdvertisingPrefsWorker advertisingPrefsWorker;

    RegistrationApiWorker(RegistrationApi api, AdvertisingPrefsWorker advertisingPrefsWorker) {
        this.api = api;
        this.advertisingPrefsWorker = advertisingPrefsWorker;
    }

    /** Registers the device with its push token; a device without a push token registers without one. */
    public final Observable<RegisterResponse> registerSync(String dSession) {
        // The callable blocks the subscribing thread until Firebase answers, so the caller's
        // subscribeOn picks that thread. Any fetch error, including a null token that fromCallable
        // rejects, becomes "" before the flatMap.
        return Observable.fromCallable(FirebaseTokenCallable.INSTANCE)
                .onErrorReturnItem("")
                .flatMap(token -> (ObservableSource<RegisterResponse>) registerDeviceRequest(this, dSession, token));
    }

    public final Observable<ResponseBody> update(String dSession) {
        return Observable.fromCallable(FirebaseTokenCallable.INSTANCE)
                .onErrorReturnItem("")
                .flatMap(token -> (ObservableSource<ResponseBody>) updateDeviceRequest(this, dSession, token));
    }

    public final Observable<TokenResponse> getFirebaseToken(String dSession) {
        // Requests the server auth token, sending only the d-session header.
        return api.getAuthToken("application/json", "application/json", dSession);
    }

    public final Single<Response<ResponseBody>> sendSubscribedNews(boolean isSubscribed, String token) {
        return api.senNewSubscribed(isSubscribed, token);
    }

    public final Single<Response<ResponseBody>> sendThatUserSubscribed(String token) {
        return api.sendThatUserSubscribed(token);
    }

    public final Single<LogOutResp> getGidLogOutRedirectUrl(String url, String gidToken) {
        return api.getGidLogOutRedirectUrl(url, gidToken);
    }
}
