package com.renleria.tntclub.screens.authorization;

import com.renleria.tntclub.base.presenter.ActivityPresenter;
import com.renleria.tntclub.domain.profile.ProfileRepository;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Ends the phone sign-in: loads the signed-in user's profile, then lets the activity finish.
 */
public class AuthorizationPresenter extends ActivityPresenter<AuthorizationView> {

    private final ProfileRepository profileRepository;
    private Disposable loadProfileDisposable;

    AuthorizationPresenter(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    /**
     * The profile is stored by the repository; a failed load still finishes, as the user is signed
     * in and the profile is read again by the screens that show it.
     */
    public final void loadProfile() {
        if (loadProfileDisposable != null && !loadProfileDisposable.isDisposed()) {
            return;
        }
        loadProfileDisposable = profileRepository.getUserResponse()
                .subscribe(profile -> getView().finishAfterLoading(), error -> {
                    Timber.e(error);
                    getView().finishAfterLoading();
                });
        getCompositeDisposable().add(loadProfileDisposable);
    }
}
