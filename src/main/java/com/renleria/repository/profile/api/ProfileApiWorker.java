/*
 * Wraps ProfileApi so that callers pass no header values. All but loadProfile and getUserId send
 * "application/json" for both Accept and Content-Type, and take the d-session value and auth token
 * from RegistrationRepository. Each returned stream comes straight from Retrofit, so no request
 * goes out until it is subscribed.
 */
package com.renleria.repository.profile.api;

import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.domain.profile.models.EditProfileBody;
import com.renleria.tntclub.domain.profile.models.ProfileResponse;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;
import java.util.List;
import io.reactivex.Single;

import okhttp3.ResponseBody;

public class ProfileApiWorker {

    private final RegistrationRepository registrationRepository;
    private final ProfileApi profileApi;
    private final NonSSLApi nonSSLApi;

    ProfileApiWorker(RegistrationRepository registrationRepository, ProfileApi profileApi, NonSSLApi nonSSLApi) {
        this.registrationRepository = registrationRepository;
        this.profileApi = profileApi;
        this.nonSSLApi = nonSSLApi;
    }

    public final Observable<ResponseBody> logout() {
        // getDSession and getToken are read when this method is called, not on subscription. A
        // stream built before the token changes still sends the old token.
        return profileApi.logout("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken());
    }

    public final Observable<List<CitySuggestion>> getCitySuggestion(String prefix) {
        return profileApi.getCitySuggestion("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken(), prefix);
    }

    public final Single<ResponseBody> deleteAvatar() {
        return profileApi.deleteAvatar("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken());
    }

    public final Observable<ResponseBody> addAvatar(final String receipt) {
        // receipt is forwarded as the image query parameter of the avatar-set request.
        return profileApi.addAvatar("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken(), receipt);
    }

    public Observable<UserProfileResponse> getUserResponseShort() {
        return profileApi.getUserResponseShort("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken());
    }

    public Single<UserProfileResponse> getUserResponse() {
        return profileApi.getUserResponse("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken());
    }

    public final Single<ProfileResponse> loadProfile() {
        // Only the token is read here, because this endpoint takes no d-session header.
        return profileApi.loadProfile(registrationRepository.getToken());
    }

    public Single<String> getUserId() {
        return profileApi.getUserId(registrationRepository.getToken());
    }

    public final Observable<ResponseBody> editProfile(EditProfileBody profileBody) {
        return profileApi.editProfile("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken(), profileBody);
    }
}
