/*
 * Drives the profile screen through MyDataView. getProfile shows the cached profile at once, then
 * refreshes from the repository. onDoneClick saves an edit, finishing the view on success or
 * reporting field errors or a retryable error. onMyDataButtonClicked reads a URL from the config
 * and passes it to openUrl. Every stream is bound until the activity's DESTROY event. Each of the
 * two Disposable fields blocks a second load or save while one is still running.
 */
package com.renleria.tntclub.screens.profile.my_data;

import android.annotation.SuppressLint;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.base.presenter.ActivityPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.EditProfileBody;
import com.renleria.tntclub.domain.profile.models.EditProfileError;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MyDataPresenter extends ActivityPresenter<MyDataView> {

    /**
     * Holds the running profile refresh; getProfile does not start a second one while it is still
     * live.
     */
    private Disposable getProfileDisposable;
    /**
     * Holds the running save; onDoneClick ignores taps while it is still live.
     */
    private Disposable saveProfileDisposable;

    private final ProfileRepository profileRepository;
    private final ConfigRepository configRepository;
    private final SchedulersProvider schedulersProvider;

    @Inject
    MyDataPresenter(ProfileRepository profileRepository, ConfigRepository configRepository,
                    SchedulersProvider schedulersProvider) {
        this.profileRepository = profileRepository;
        this.configRepository = configRepository;
        this.schedulersProvider = schedulersProvider;
    }

    void onDoneClick(EditProfileBody editProfileBody) {

        // A second tap during a save does nothing, and no second loading dialog appears.
        if (saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) {
            return;
        }

        // Last name is always sent as null, whatever the body holds.
        editProfileBody.setLastName(null);

        getView().showLoading();

        saveProfileDisposable = profileRepository.editProfile(editProfileBody)
                .observeOn(schedulersProvider.getMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeWith(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success closes the screen; the activity's finish override also closes
                        // the progress dialog.
                        getView().finish();
                    }

                    /**
                     * Parse editProfile error here
                     */
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // A non-Retrofit error fails the cast, and a missing response fails on the
                        // code check; both go to the catch below, so they show the generic error.
                        try {
                            // get error response
                            RetrofitException error = (RetrofitException) throwable;

                            // If field error
                            if (error.getResponse().code() == 406) {
                                EditProfileError[] errorFields = error.getErrorBodyAs(EditProfileError[].class);
                                getView().showErrorFields(errorFields);
                            } else {
                                // The retry listener calls onDoneClick again with the same body.
                                getView().showError(throwable, () -> onDoneClick(editProfileBody));
                            }

                        } catch (Exception e) {
                            getView().showError(throwable, () -> onDoneClick(editProfileBody));
                        }

                    }
                });
    }

    void getProfile() {

        // The cached profile is shown synchronously, even if it is null, so the form fills before
        // the network reply.
        UserProfileResponse profile = profileRepository.getUserProfile();
        getView().setProfile(profile);

        // The cached profile is shown even when a refresh is already running; only the refresh
        // itself is skipped.
        if (getProfileDisposable != null && !getProfileDisposable.isDisposed()) {
            return;
        }

        getProfileDisposable = profileRepository.getUserResponse()
                .toObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeWith(new AutoDisposable<UserProfileResponse>() {
                    @Override
                    public void onNext(UserProfileResponse userProfileResponse) {
                        // Each emitted profile goes through setProfile again, which overwrites
                        // citySuggestion.
                        getView().setProfile(userProfileResponse);
                    }
                });
    }

    @SuppressLint("CheckResult")
    void onMyDataButtonClicked() {
        // A null config value becomes "", so openUrl always gets a non-null string.
        Single.fromCallable(() -> {
            String passmediaAccounts = configRepository.getConfig().passmediaAccounts;
            if (passmediaAccounts == null) {
                passmediaAccounts = "";
            }
            return passmediaAccounts;
        })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getMain())
                .subscribe(url -> getView().openUrl(url));
    }
}
