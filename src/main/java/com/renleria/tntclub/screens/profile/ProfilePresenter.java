/*
 * Drives the profile screen. It turns the remote config's profile entries into list rows, reads
 * and reloads the user profile, and runs logout, avatar deletion and avatar upload as RxJava
 * streams bound to the fragment view's lifetime. Each network action keeps its own Disposable and
 * returns early while its previous request is still active, so repeated taps start no second
 * request. Results go back through ProfileView, and the alerts shown on error carry a retry
 * callback that calls the same method again. The row list is built once, reused, and saved and
 * restored by the Icepick helper.
 */
package com.renleria.tntclub.screens.profile;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler;
import com.renleria.tntclub.core.profile.LogoutHandler;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.ConfigProfileItem;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.screens.profile.adapter.ProfileViewType;
import com.renleria.tntclub.utils.NetworkUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ProfilePresenter extends FragmentPresenter<ProfileView> {

    /**
     * Filled by getProfileItems; once it is non-empty it is reused instead of being rebuilt from
     * config. It is protected so the Icepick helper in this package can read and replace it.
     */
    protected ArrayList<ProfileItem> profileItems;
    
    private ConfigRepository configRepository;
    private MediahostingRepository mediahostingRepository;
    private ProfileRepository profileRepository;

    /**
     * One Disposable per action. A non-null value that is not yet disposed means the action is
     * still in flight, and new calls to it are ignored.
     */
    private Disposable loadProfileDisposable;
    private Disposable doLogoutDisposable;
    private Disposable deleteAvatarDisposable;
    private Disposable uploadAvatarDisposable;

    /**
     * Package-private; ProfilePresenter__Factory creates instances and supplies the three
     * repositories from the scope.
     */
    ProfilePresenter(ConfigRepository configRepository,
                     MediahostingRepository mediahostingRepository,
                     ProfileRepository profileRepository) {
        this.configRepository = configRepository;
        this.mediahostingRepository = mediahostingRepository;
        this.profileRepository = profileRepository;

        if (profileItems == null) {
            profileItems = new ArrayList<>();
        }
    }


    public void doLogout() {
        if (doLogoutDisposable != null && !doLogoutDisposable.isDisposed()) {
            return;
        }
        // The dialog is hidden in onNext on success; on error the fragment's showErrorAlert hides
        // it.
        getView().showLoading();
        // bindUntilEvent ends the stream when the fragment's view is destroyed, so no callback
        // reaches a view that no longer exists.
        doLogoutDisposable = profileRepository.logout()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody value) {
                        getView().hideLoading();
                        // Once the server accepts the logout, cookies are cleared first and then
                        // the app-wide logout handler runs.
                        NetworkUtils.clearCookies();
                        LogoutHandler.doLogout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry callback runs doLogout again from the start, including the
                        // loading dialog.
                        getView().showErrorAlert(e, () -> doLogout());
                    }
                });
    }

    public void getUserProfile() {
        // Reads the locally stored profile synchronously, with no network call, and hands it to
        // the view at once.
        getView().setUserProfile(profileRepository.getUserProfile());
    }

    public void loadUserProfile() {
        if (loadProfileDisposable != null && !loadProfileDisposable.isDisposed()) {
            return;
        }
        // Loads the short profile from the network. onError is not overridden, so failures go only
        // to AutoDisposable's handling and no alert is shown.
        loadProfileDisposable = profileRepository.getUserResponseShort()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<UserProfileResponse>() {

                    @Override
                    public void onNext(UserProfileResponse value) {
                        getView().setUserProfile(value);
                    }
                });
    }

    public void getProfileItems() {
        // Rows that were already built or restored are shown as they are, and config is not read
        // again.
        if (!profileItems.isEmpty()) {
            getView().setProfileItems(profileItems);
            return;
        }
        Config config = configRepository.getConfig();
        // If the config, its profile section or its item list is missing, the list stays empty and
        // the view is not called.
        if (config == null || config.getProfile() == null || config.getProfile().getItems() == null) {
            return;
        }
        for (ConfigProfileItem profileItem : config.getProfile().getItems()) {
            ProfileItem item = new ProfileItem();
            item.setTitle(profileItem.getTitle());
            // An icon name the switch does not match keeps 0 as its resource: for example "faq"
            // gives R.drawable.ic_faq, while "other" gives 0.
            int iconRes = 0;
            // The null check is required because switching on a null String throws
            // NullPointerException.
            if (profileItem.getIcon() != null) {
                switch (profileItem.getIcon()) {
                    case "":
                        iconRes = R.drawable.ic_predlozheniya;
                        break;

                    case "faq":
                        iconRes = R.drawable.ic_faq;
                        break;

                    case "promo_code":
                        iconRes = R.drawable.ic_promocode;
                        break;

                    case "support":
                        iconRes = R.drawable.ic_help;
                        break;

                    case "my_data":
                        iconRes = R.drawable.ic_my_data;
                        break;

                    case "agreement":
                        iconRes = R.drawable.ic_user_agreement;
                        break;
                }
            }
            item.setIconRes(iconRes);
            // 0 opens the url, 1 the user data screen, 2 the loyalty screen
            int actionId = 0;
            // Uses the same null guard as the icon. A null or unmatched action keeps id 0, so the
            // row opens its url; for example "my_data" gives 1, and the fragment then starts
            // MyDataActivity.
            if (profileItem.getAction() != null) {
                switch (profileItem.getAction()) {
                    case "my_data":
                        actionId = 1;
                        break;
                    case "":
                        actionId = 2;
                        break;
                }
            }
            item.setActionId(actionId);
            // Every row gets the url; the fragment uses it for actions 0 and 2.
            item.setUrl(profileItem.getUrl());
            item.setProfileViewType(ProfileViewType.ACTION_TYPE);
            profileItems.add(item);
        }
        // The view receives the same list instance that this presenter keeps and later saves.
        getView().setProfileItems(profileItems);
    }

    public void deleteAvatar() {
        if (deleteAvatarDisposable != null && !deleteAvatarDisposable.isDisposed()) {
            return;
        }
        // Turned into an Observable so the lifecycle transformer and AutoDisposable can be
        // applied; unlike logout and upload, no loading dialog is shown here.
        deleteAvatarDisposable = profileRepository.deleteAvatar()
                .toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {

                        // On success the cached profile has its avatar cleared and is written back
                        // and shown, without reloading anything from the network.
                        UserProfileResponse userProfile = profileRepository.getUserProfile();
                        userProfile.setAvatar(null);
                        profileRepository.writeUserProfile(userProfile);
                        getView().setUserProfile(userProfile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry callback runs deleteAvatar again.
                        getView().showErrorAlert(e, () -> deleteAvatar());
                    }
                });
    }

    public void handleImage(CropImage.ActivityResult result) {
        if (uploadAvatarDisposable != null && !uploadAvatarDisposable.isDisposed()) {
            return;
        }
        // Shown before the upload starts. It is hidden in onNext on success, directly on the 413
        // path, and by showErrorAlert on other errors.
        getView().showLoading();

        // The chain uploads the bytes, stores the returned id as the avatar in the cached profile,
        // then links that id to the account. The image bytes are read on the calling thread while
        // the chain is being built, because they are a method argument; only the subscription
        // itself moves to the io scheduler, and results arrive on the main thread.
        uploadAvatarDisposable = mediahostingRepository
                .uploadImageSync(PhotoLoadingHandler.getPhotoByteArray(result.getUri()))
                .map(imageUploadResponse -> {
                    // The local profile gets the new avatar id before addAvatarSync runs, so it
                    // keeps that id even if the second call fails.
                    UserProfileResponse userProfile = profileRepository.getUserProfile();
                    userProfile.setAvatar(imageUploadResponse.getId());
                    profileRepository.writeUserProfile(userProfile);
                    return  imageUploadResponse;
                })
                .flatMap(imageUploadResponse -> profileRepository.addAvatarSync(imageUploadResponse.getId()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        getView().hideLoading();
                        // Re-reads the stored profile, which the map step already updated, and
                        // sends it to the view.
                        getUserProfile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an HTTP 413 inside a RetrofitException selects the too-large
                        // message; a 500 or a network failure, for example, goes to the retry
                        // alert instead.
                        boolean photSoLarge = false;
                        if (e instanceof RetrofitException) {
                            RetrofitException retrofitException = (RetrofitException) e;
                            // Any exception raised while reading the response code, such as from a
                            // missing response, is swallowed and treated as not too large.
                            try {
                                // 413: request entity too large
                                if (retrofitException.getResponse().code() == 413) {
                                    photSoLarge = true;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        if (photSoLarge) {
                            getView().hideLoading();
                            getView().showPhotoToLarge();
                        } else {
                            // The retry callback runs handleImage again with the same crop result,
                            // which reads the bytes again.
                            getView().showErrorAlert(e, () -> handleImage(result));
                        }
                    }
                });
    }

}
