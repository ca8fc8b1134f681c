/*
 * Presenter for the main screen that refreshes the navigation drawer each time the activity
 * resumes. For a user with a token whose cached profile lacks a display name, it fetches a short
 * profile and refreshes the drawer again when the profile arrives. loadProfileInfoDisposable keeps
 * a second fetch from starting while one is live, and the subscription is tied to the activity's
 * DESTROY event.
 */
package com.renleria.tntclub.screens.main_screen;

import com.renleria.tntclub.base.presenter.ActivityPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class MainActivityPresenter extends ActivityPresenter<MainActivityView> {

    /**
     * Null until the first fetch; while it holds a non-disposed subscription, no new fetch is
     * started.
     */
    private Disposable loadProfileInfoDisposable;
    private final RegistrationRepository registrationRepository;
    private final ProfileRepository profileRepository;

    MainActivityPresenter(RegistrationRepository registrationRepository, ProfileRepository profileRepository) {
        this.registrationRepository = registrationRepository;
        this.profileRepository = profileRepository;
    }

    public final void onActivityResume() {
        // Redraws at once with whatever is cached, before any network result.
        getView().reloadDrawer();
        if (this.registrationRepository.hasToken()) {
            UserProfileResponse userInfo = this.profileRepository.getUserProfile();
            // Example: token present, cached profile with a null display name, and the field null
            // or disposed starts a fetch; a profile with a name, or a live earlier fetch, skips
            // it.
            if ((userInfo == null || userInfo.getDisplayName() == null) && (this.loadProfileInfoDisposable == null || this.loadProfileInfoDisposable.isDisposed())) {
                // bindUntilEvent(DESTROY) ends the stream on activity destruction, so no onNext
                // arrives after that.
                this.loadProfileInfoDisposable = this.profileRepository.getUserResponseShort().compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeWith(new AutoDisposable<UserProfileResponse>() {
                    public void onNext(UserProfileResponse value) {
                        getView().reloadDrawer();
                    }
                });
            }

        }
    }

}
