/*
 * Presenter for the PassMedia sign-in screen that chooses which entry form to show and backs an
 * about-app dialog. On each view attach it reads the config and shows either the PassMedia variant
 * or the Gid variant, each with its own text. Tapping "about" builds a version and device
 * description and sends it through the view state. Tapping the dialog's action copies that text to
 * the system clipboard and then reports success.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthView
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ServiceManager
import com.renleria.tntclub.systemdata.SystemUtils
import com.renleria.tntclub.systemdata.VersionUtilsKt

import moxy.InjectViewState

@InjectViewState
class PassMediaAuthViewPresenter(
        private val configRepository: ConfigRepository,
        private val resourceUtils: ResourceUtils,
        private val versionUtilsKt: VersionUtilsKt,
        private val systemUtils: SystemUtils,
        private val serviceManager: ServiceManager
) : BasePresenterKt<PassMediaAuthView>() {

    companion object {
        private const val DIALOG_INFO_DATA = "dialog info data"
    }

    override fun attachView(view: PassMediaAuthView) {
        super.attachView(view)

        // Each getConfig() call is evaluated separately. A null config or a null flag counts as
        // false, so the Gid branch is then taken with an empty title.
        if (configRepository.getConfig()?.passMediaInput == true) {
            view.showPassMedia(
                    configRepository.getConfig()
                            ?.authScreensText
                            ?.entranceScreenDescription
                            ?: ""
            )
        } else {
            view.showGid(
                    configRepository.getConfig()
                            ?.authScreensText
                            ?.gidTitle
                            ?: ""
            )
        }
    }

    fun onAboutAppClicked() {
        // The description passes the app version, the OS version and a "name model" device text as
        // the arguments of one string resource.
        viewState.showAboutAppDialog(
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
    }

    fun onInfoDialogClicked(desc: String) {
        val clipboard = serviceManager.getSystemService<ClipboardManager>(Context.CLIPBOARD_SERVICE)
        val clip = ClipData.newPlainText(DIALOG_INFO_DATA, desc)
        // A null clipboard skips the copy, and the confirmation below is still sent.
        clipboard?.primaryClip = clip
        viewState.showAppInfoSavedToClipBoard(resourceUtils.getString(R.string.auth_about_app_copied_message))

    }

}
