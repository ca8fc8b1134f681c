/*
 * Runs the profile screen. It fetches the profile when a view attaches, then showUserProfile turns
 * the response and the interactor's config into an ordered list of row items and sends it to the
 * view, along with callbacks that point back to this presenter. Nickname edits and avatar uploads
 * rebuild the list from the profile the server returns; avatar deletion rebuilds it from
 * profileInteractor.getProfile(). Most click handlers share ActionHandler tags: they do nothing
 * while their tag is reported in progress, and they add the tag when they act. Failed requests
 * show a generic error and set a reload action that repeats the same call with the same arguments.
 */
package com.renleria.tntclub.featureprofile.mainscreen

import com.renleria.tntclub.domain.entity.PostType
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

import com.renleria.repository.exception.RetrofitException
import com.renleria.repository.utils.NetworkUtils
import com.renleria.tntclub.base.PhotoLoadingHandlerKt
import com.renleria.tntclub.base.profile.LogoutHandlerKt
import com.renleria.tntclub.base.subjects.ReloadDrawerEvent
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.common.action_handler.ActionHandler
import com.renleria.tntclub.domain.profile.interactor.ProfileInteractor
import com.renleria.tntclub.domain.profile.models.EditProfileBody
import com.renleria.tntclub.domain.profile.models.ProfileResponse
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileAppData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileEditData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileEditUserNikData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileFillingData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileFooter
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileHeaderData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfilePromotionData
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileUserData
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ServiceManager
import com.renleria.tntclub.systemdata.SystemUtils
import com.renleria.tntclub.systemdata.VersionUtilsKt
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.internal.observers.ConsumerSingleObserver

import timber.log.Timber

import java.util.Calendar

import moxy.InjectViewState

@InjectViewState
class ProfilePresenter(
    val profileInteractor: ProfileInteractor,
    val mapper: ProfileMapper,
    val service: ServiceManager,
    val resourceUtils: ResourceUtils,
    val systemUtils: SystemUtils,
    val versionUtilsKt: VersionUtilsKt,
    val actionHandler: ActionHandler,
    val networkUtils: NetworkUtils,
    val photoLoadingHandlerKt: PhotoLoadingHandlerKt,
    val tntNavigator: TntNavigator,
    val event: ReloadDrawerEvent,
    val logoutHandlerKt: LogoutHandlerKt
) : BasePresenterKt<ProfileViewNew>() {

    /**
     * The first and last constants are the labels given to clips that saveToClipBoard puts on the
     * clipboard.
     */
    companion object {
        private const val DIALOG_INFO_DATA = "dialog info data"
        private const val UPLOAD_GROUP_NAME = "avatar"
        private const val PASSMEDIA_ID = "passmedia id"
    }

    /**
     * The profile request starts first, then every action tag is cleared, so a tap still marked in
     * progress from an earlier view does not block the newly attached one.
     */
    override fun attachView(view: ProfileViewNew) {
        super.attachView(view)
        loadProfile()
        actionHandler.removeAllActions()
    }

    /**
     * Rows are always added in this order: header, progress, optional promotion, edit button,
     * optional PassMedia ID, nickname field, four app rows and footer. A null response still
     * yields every row, with empty strings in its text fields. After the list is shown, loading is
     * hidden and the drawer is asked to reload, so this happens after every edit that redraws the
     * profile.
     */
    private fun showUserProfile(profileResponse: ProfileResponse?) {

        val config = profileInteractor.getConfig()
        val dataList = ArrayList<PostType>()
        dataList.add(
            ProfileHeaderData(
                profileResponse?.avatar ?: "",
                profileResponse?.firstName ?: "",
                profileResponse?.city ?: "",
                ::onAvatarClicked,
                ::onEditProfileClicked
            )
        )
        dataList.add(ProfileFillingData(profileResponse?.progress))
        config?.profile?.profilePromotion?.let { promotion ->
            val needToShow = promotion.isNeedToShow ?: return@let
            val progress = profileResponse?.progress ?: 0
            val showForced = promotion.isShowForced ?: return@let
            // A forced promotion is always shown, otherwise only while the profile is incomplete
            if (showForced || (needToShow && progress < 100)) {
                dataList.add(
                    ProfilePromotionData(
                        promotion.description ?: "",
                        promotion.url ?: "",
                        ::onPromotionClicked,
                        title = promotion.title ?: ""
                    )
                )
            }
        }
        // Only an exact progress of 100 selects the Edit title; null or any other value, e.g. 99,
        // selects Fill in.
        val editButtonTitle = if (profileResponse?.progress == 100) {
            R.string.my_data_button_title_edit
        } else {
            R.string.my_data_button_title_fill_in
        }
        dataList.add(ProfileEditData(editButtonTitle, ::onEditProfileClicked))
        // The row is added only when the config flag is exactly true; null counts as not shown.
        if (config?.profile?.needToShowPMID == true) {
            dataList.add(
                ProfileUserData(
                    R.string.profile_passmed_id,
                    profileResponse?.passmediaId ?: "",
                    ::onPassmedIdClicked
                )
            )
        }
        dataList.add(
            ProfileEditUserNikData(
                R.string.profile_nik_name,
                profileResponse?.nickName ?: "",
                textListener = ::userNikNameListener
            )
        )
        // The last argument is the action tag for the row. "open about app" is also deleted by
        // name in onDialogDismiss and onInfoDialogClicked, so these texts must stay in step.
        dataList.add(
            ProfileAppData(
                R.drawable.ic_profile_about_app_arrow,
                R.string.profile_user_agreement,
                ::onUserAgreementClicked,
                "open agreement"
            )
        )
        dataList.add(
            ProfileAppData(
                R.drawable.ic_profile_about_app_arrow,
                R.string.profile_faq,
                ::onFAQclicked,
                "open faq"
            )
        )
        dataList.add(
            ProfileAppData(
                R.drawable.ic_profile_about_app_arrow,
                R.string.profile_feed_back,
                ::onFeedBackClicked,
                "open feed back"
            )
        )
        dataList.add(
            ProfileAppData(
                R.drawable.ic_profile_about_app_info,
                R.string.profile_about_app,
                ::onAboutAppClicked,
                "open about app"
            )
        )
        // The footer shows the first configured mail, or null if there is none, and the year from
        // the device calendar. onEmailClicked reads the config again instead of using this value.
        dataList.add(
            ProfileFooter(
                R.string.profile_copyright,
                R.string.profile_help_mail,
                config?.profile?.mails?.firstOrNull(),
                Calendar.getInstance().get(Calendar.YEAR),
                ::onEmailClicked
            )
        )
        viewState.showProfile(dataList)
        viewState.hideLoading()
        event.reloadDrawer()
    }

    /**
     * The sheet is told whether an avatar exists only by whether the string is non-empty; a null
     * avatar reaches here as "" and so gives false.
     */
    private fun onAvatarClicked(avatar: String) {
        viewState.showSheetDialog(avatar.isNotEmpty())
    }

    private fun onFeedBackClicked(actionTag: String?) {
        viewState.showFeedBack()
    }

    private fun onUserAgreementClicked(actionTag: String?) {
        if (actionTag != null && !actionHandler.isActionInProgress(actionTag)) {
            // The agreement is the config item at index 2 and the FAQ is at index 1, so the items
            // list must hold at least three entries. get on a shorter list throws.
            val agreementItem = profileInteractor.getConfig()?.profile?.items?.get(2)
            agreementItem?.let {
                tntNavigator.openWebActivity(it.url, resourceUtils.getString(R.string.profile_user_agreement))
            }
            actionHandler.addAction(actionTag)
        }
    }

    private fun onFAQclicked(actionTag: String?) {
        if (actionTag != null && !actionHandler.isActionInProgress(actionTag)) {
            val faqItem = profileInteractor.getConfig().profile?.items?.get(1)

            faqItem?.let {
                tntNavigator.openWebActivity(it.url, resourceUtils.getString(R.string.profile_faq))
            }
            actionHandler.addAction(actionTag)
        }
    }

    private fun onEmailClicked() {
        profileInteractor.getConfig()?.profile?.mails?.firstOrNull()?.let { mail ->
            tntNavigator.openEmailActivities(mail)
        }
    }

    /**
     * An empty link opens nothing and adds no tag. promotionId is passed as the second argument of
     * openWebActivity, the place where the other web rows pass their title string.
     */
    private fun onPromotionClicked(actionTag: String?, link: String, promotionId: String) {

        if (actionTag != null && !actionHandler.isActionInProgress(actionTag) && link.isNotEmpty()) {

            tntNavigator.openWebActivity(link, promotionId)
            actionHandler.addAction(actionTag)
        }
    }

    private fun onAboutAppClicked(actionTag: String?) {
        if (actionTag != null && !actionHandler.isActionInProgress(actionTag)) {
            // The resource string is filled with the app version, the OS version and the device
            // name and model joined by a space. The "open about app" tag added below stays set
            // until the dialog is dismissed or its text is copied.
            viewState.showSimpleDialog(
                String.format(
                    resourceUtils.getString(
                        R.string.profile_info_dialog_desc_release,
                        versionUtilsKt.getAppVersion,
                        systemUtils.getOperationSystemVersion(),
                        "${systemUtils.getDeviceName()} ${systemUtils.getDeviceModel()}"
                    )
                ),
                resourceUtils.getString(R.string.profile_about_app_dialog_btn_text),
                "save to clip board"
            )
            actionHandler.addAction(actionTag)
        }
    }

    private fun onEditProfileClicked(actionTag: String) {
        if (!actionHandler.isActionInProgress(actionTag)) {
            val config = profileInteractor.getConfig()
            // passMediaInput picks the account URL: passmediaAccounts when true, gidEditAccount
            // otherwise. A null or empty URL is only logged. Unlike the other tagged handlers,
            // this one never adds its tag.
            val url = if (config.passMediaInput) config.passmediaAccounts else config.gidEditAccount
            if (!url.isNullOrEmpty()) {
                tntNavigator.openPassMediaWebActivity(url)
            } else {
                Timber.e("Url edit acc is null!")
            }
        }
    }

    private fun onPassmedIdClicked(passMediaId: String, actionTag: String?) {
        if (actionTag != null && !actionHandler.isActionInProgress(actionTag)) {
            saveToClipBoard(passMediaId, PASSMEDIA_ID)
            actionHandler.addAction(actionTag)
        }
    }

    /**
     * Each call sends a request with only displayName set. On success, the whole list is rebuilt
     * from the returned profile; on failure, the reload action resends the same nickname.
     */
    private fun userNikNameListener(nikName: String) {
        val profileEditBody = EditProfileBody().apply {
            displayName = nikName
        }
        val editProfileRequest = profileInteractor.editProfile(profileEditBody)
            .subscribe(::showUserProfile) {
                viewState.showError(ErrorViewState.FromRes.Unknown)
                viewState.setReloadAction {
                    userNikNameListener(nikName)
                }
            }
        autoBind(editProfileRequest)
    }

    internal fun loadProfile() {
        // A ConsumerSingleObserver is built first so the same object can be subscribed and then
        // handed to autoBind.
        val observer = ConsumerSingleObserver<ProfileResponse>({ showUserProfile(it) }) {
            viewState.showError(ErrorViewState.FromRes.Unknown)
            viewState.setReloadAction {
                loadProfile()
            }
        }
        profileInteractor.fetchProfile().subscribe(observer)
        autoBind(observer)
    }

    /**
     * Loading is shown before the upload. On success, showUserProfile hides it, and the 413 branch
     * hides it explicitly. A null result or uri falls back to Uri.EMPTY, and null bytes become an
     * empty array, so a request is still sent. A retry reuses the same crop result.
     */
    fun handleImage(result: CropImage.ActivityResult?) {
        viewState.showLoading()

        val photoByteArray = photoLoadingHandlerKt.getPhotoByteArray(result?.uri ?: Uri.EMPTY)

        val uploadRequest = profileInteractor.uploadImage(photoByteArray ?: ByteArray(0))
            .subscribe(::showUserProfile) {
                // 413: the photo is larger than the server accepts
                if (it is RetrofitException && it.response.code() == 413) {
                    viewState.hideLoading()
                    viewState.showSimpleDialog(
                        resourceUtils.getString(R.string.photo_to_large_error),
                        resourceUtils.getString(R.string.ok),
                        "close dialog"
                    )
                } else {
                    viewState.showError(ErrorViewState.FromRes.Unknown)
                    viewState.setReloadAction {
                        handleImage(result)
                    }
                }
            }
        autoBind(uploadRequest)
    }

    fun doLogout() {
        // After a GID login, the view handles logout itself. Otherwise the server logout runs
        // first; only on success are cookies cleared and then the local logout handler run.
        if (profileInteractor.isGidLastAuth()) {
            viewState.openLogOutActivity()
        } else {
            viewState.showLoading()

            val request = profileInteractor.logout()
                .subscribe({
                    viewState.hideLoading()
                    networkUtils.clearCookies()
                    logoutHandlerKt.doLogout()
                }) {
                    viewState.hideLoading()
                    viewState.showError(ErrorViewState.FromRes.Unknown)
                    viewState.setReloadAction {
                        doLogout()
                    }
                }

            autoBind(request)
        }
    }

    fun onToolbarMenuClicked() {
        tntNavigator.onToolBarMenuClick()
    }

    /**
     * The dialog text is copied, and then the About tag is freed so the dialog can be opened
     * again.
     */
    fun onInfoDialogClicked(desc: String) {
        saveToClipBoard(desc, DIALOG_INFO_DATA)
        actionHandler.deleteAction("open about app")
    }

    private fun saveToClipBoard(data: String, info: String) {
        // If the service returns null, no clip is set, but the copied message is still shown and
        // the tag is still deleted.
        val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(info, data)
        clipboard?.setPrimaryClip(clip)

        viewState.showPassMediaIdSavedToClipBoard(resourceUtils.getString(R.string.profile_copied_message))

        actionHandler.deleteAction("save passmedia to clip board")
    }

    fun onDialogDismiss() {
        actionHandler.deleteAction("open about app")
    }

    fun onGalleryClicked() {
        viewState.openGallery()
        viewState.dismissSheetDialog()
    }

    fun onCameraClicked() {
        viewState.openCamera()
        viewState.dismissSheetDialog()
    }

    /**
     * The sheet is dismissed at once, before the delete finishes. On success, the list is rebuilt
     * from profileInteractor.getProfile(), because the delete result (typed Any) carries no
     * profile.
     */
    fun onBasketClicked() {
        val observer = ConsumerSingleObserver<Any>({
            showUserProfile(profileInteractor.getProfile())
        }) {
            viewState.showError(ErrorViewState.FromRes.Unknown)
            viewState.setReloadAction {
                onBasketClicked()
            }
        }
        profileInteractor.deleteAvatar().subscribe(observer)
        autoBind(observer)
        viewState.dismissSheetDialog()
    }

    /**
     * The drawer event subscription is dropped after the base presenter's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        event.unsubscribeDrawerEvent()
    }
}
