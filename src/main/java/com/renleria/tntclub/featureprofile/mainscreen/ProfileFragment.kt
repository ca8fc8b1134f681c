/*
 * Moxy view for the profile screen, driven by ProfilePresenter. The presenter calls in to render
 * the post list and to open the photo bottom sheet, dialogs, camera, gallery, feedback and logout
 * screens; toolbar, menu and dialog events go back to the presenter. Photo handling is a chain: a
 * successful result with code 997 or 998 goes to the injected photo handler to crop, and the crop
 * result comes back here for presenter.handleImage.
 */
package com.renleria.tntclub.featureprofile.mainscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renleria.tntclub.base.PhotoLoadingHandlerKt
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppDialogModel
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppInfoDialog
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.FeedBackActivity
import com.renleria.tntclub.featureprofile.logout.GidLogOutActivity
import com.renleria.tntclub.featureprofile.mainscreen.adapter.ProfileAdapter
import com.renleria.tntclub.featureprofile.mainscreen.dialogs.ProfileBottomSheetDialog
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallback
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel
import com.theartofdev.edmodo.cropper.CropImage
import javax.inject.Inject
import kotlinx.android.synthetic.main.profile_fragment.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProfileFragment : BaseFragmentKt(), ProfileViewNew, TntDialogCallback {

    @Inject
    lateinit var photoLoadingHandlerKt: PhotoLoadingHandlerKt

    @Inject
    lateinit var tntDialogNavigator: TntDialogNavigator

    /**
     * Assigned only in showSheetDialog, so dismissSheetDialog requires a prior successful show.
     */
    lateinit var sheetDialog: ProfileBottomSheetDialog

    lateinit var adapter: ProfileAdapter

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: ProfilePresenter

    private var clickListener: (() -> Unit)? = null

    override val fragmentTag: String = ProfileFragment::class.java.name
    override val layoutId = R.layout.profile_fragment
    override val menuId: Int = R.menu.profile_menu
    override val hasLoadingView: Boolean = true

    companion object {
        private val DIALOG_TAG = AboutAppInfoDialog::class.java.name
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 997 and 998 are the photo pick results
        if ((requestCode == 997 ||
                        requestCode == 998) && resultCode == Activity.RESULT_OK) {
            photoLoadingHandlerKt.startCrop(this, data, requestCode)
        }
        // The crop returns under CropImage's own request code; result is null when data is null,
        // and it is passed on as is.
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
            presenter.handleImage(result)
        }
    }

    /**
     * Dialog callback. For an AboutAppDialogModel, the description is copied only when the action
     * equals the exact literal, and the dialog is closed by its identity. Any other model is
     * treated as a dismissal.
     */
    override fun invoke(identity: String?, model: TntDialogCallbackModel) {
        if (model is AboutAppDialogModel) {
            if (model.action == "save to clip board")
                presenter.onInfoDialogClicked(model.desc)
            tntDialogNavigator.closeDialog(childFragmentManager, identity)
            return
        }
        presenter.onDialogDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The action bar is set only when the host is an AppCompatActivity, but the toolbar is
        // styled either way.
        if (activity is AppCompatActivity) (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setTitle(R.string.profile)
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
        toolbar.setTitleTextColor(resources.getColor(R.color.white_color))
        toolbar.setNavigationOnClickListener { presenter.onToolbarMenuClicked() }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_exit)
            presenter.doLogout()
        // Returns true for every item, so all menu selections are consumed here, not only the exit
        // action.
        return true
    }

    override fun showProfile(items: List<PostType>) {
        // A new adapter is built on each call, which replaces any list already shown.
        adapter = ProfileAdapter()
        adapter.add(items)
        recycler_view.adapter = adapter
    }

    override fun showSheetDialog(showDelete: Boolean) {
        // With no fragment manager, nothing is shown and sheetDialog stays unassigned.
        fragmentManager?.let {
            sheetDialog = ProfileBottomSheetDialog.getInstance()
            sheetDialog.show(it, ProfileBottomSheetDialog::class.java.name)
            sheetDialog.galeryClick = presenter::onGalleryClicked
            sheetDialog.cameraClick = presenter::onCameraClicked
            // The delete handler is attached only when showDelete is true, so otherwise
            // basketClick keeps the dialog's default.
            if (showDelete)
                sheetDialog.basketClick = {
                    presenter.onBasketClicked()
                }
        }
    }

    override fun showSimpleDialog(info: String, btnText: String, action: String) {
        // Opened with this fragment as the callback target, so the button press comes back through
        // invoke.
        tntDialogNavigator.openDialog(this, DIALOG_TAG, AboutAppDialogModel(info, btnText, action))
    }

    override fun dismissSheetDialog() {
        if (sheetDialog.isVisible)
            sheetDialog.dismiss()
    }

    override fun openCamera() = photoLoadingHandlerKt.launchCamera(this)

    override fun openGallery() = photoLoadingHandlerKt.launchGallery(this)

    override fun openLogOutActivity() = startActivity(Intent(requireContext(), GidLogOutActivity::class.java))

    override fun setReloadAction(action: () -> Unit) {
        // The reload action is dropped silently if the error view is absent.
        errorView?.onReloadListener = action
    }

    override fun showFeedBack() {
        startActivity(Intent(requireContext(), FeedBackActivity::class.java))
    }

    override fun showPassMediaIdSavedToClipBoard(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

}
