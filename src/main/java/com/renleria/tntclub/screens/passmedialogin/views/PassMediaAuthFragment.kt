/*
 * Shows one of two login layouts, Gid or PassMedia, as the presenter orders; each layout's button
 * opens PassMediaWebViewActivity. The about-app link asks the presenter to open an info dialog.
 * The dialog reports back through invoke, which may hand the text to the presenter for the
 * clipboard and then closes the dialog. Presenter commands reach these methods through the Moxy
 * view state, which can replay them after the view is recreated.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.applyRoundedOutline
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppDialogModel
import com.renleria.tntclub.featuredialog.about_app_dialog.AboutAppInfoDialog
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallback
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaAuthViewPresenter
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import kotlinx.android.synthetic.main.passmedia_auth_fragment.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PassMediaAuthFragment : BaseFragmentKt(), PassMediaAuthView,
        TntDialogCallback {

    override val layoutId: Int = R.layout.passmedia_auth_fragment
    override val fragmentTag: String = "PassMediaAuthFragment"
    override val hasLoadingView: Boolean = false

    override val title: String by lazy { getString(R.string.auth_enter) }

    /**
     * The presenter binder assigns this field, and its getter is what the binder's
     * providePresenter returns.
     */
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PassMediaAuthViewPresenter

    /**
     * Both lateinit fields below must be assigned before a dialog is opened or answered, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tntDialogNavigator: TntDialogNavigator

    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    private fun startWebAuthActivity() {
        val intent = Intent(activity, PassMediaWebViewActivity::class.java)

        // Because the activity starts this request, the result goes to
        // PassMediaAuthActivity.onActivityResult, which matches the same code 133.
        requireActivity().startActivityForResult(intent, 133)
    }

    companion object {
        /**
         * This is the fully qualified dialog class name, used as the fragment tag when opening the
         * dialog.
         */
        private val DIALOG_TAG = AboutAppInfoDialog::class.java.name
    }

    /**
     * This is the dialog callback. Models other than AboutAppDialogModel are ignored, and that
     * dialog stays open.
     */
    override fun invoke(
            tag: String?,
            model: TntDialogCallbackModel
    ) {
        if (model is AboutAppDialogModel) {
            // Only an exact match on the action string sends the description to the presenter. Any
            // AboutAppDialogModel closes the dialog either way.
            if (model.action == "save to clip board") presenter.onInfoDialogClicked(
                    model.desc
            )

            tntDialogNavigator.closeDialog(childFragmentManager, tag)

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        tvPmAuthFrgAboutApp.text = getString(R.string.auth_about_app)
        tvPmAuthFrgAboutApp.setOnClickListener{
            presenter.onAboutAppClicked()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * This method and showPassMedia are mirror images: each shows its own three views and hides
     * the other's. Switching back and forth therefore always leaves exactly one layout visible.
     */
    override fun showGid(message: String) {
        tvGidTitle.visibility = View.VISIBLE
        ivGidLogo.visibility = View.VISIBLE
        btnGidEnter.visibility = View.VISIBLE

        tvGidTitle.text = message

        btnGidEnter.applyRoundedOutline(R.dimen.default_margin_half)
        // Both variants launch the same web login.
        btnGidEnter.setOnClickListener { startWebAuthActivity() }


        tvPmAuthFrgTitle.visibility = View.GONE
        btnPmAuthFrgSubmit.visibility = View.GONE
        ivPmAuthFrgLogo.visibility = View.GONE

        // The root view can be null after onDestroyView, so the Gid background is only set while a
        // view exists.
        view?.let { it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.gid_background_color)) }
    }

    override fun showPassMedia(message: String) {
        tvPmAuthFrgTitle.visibility = View.VISIBLE
        btnPmAuthFrgSubmit.visibility = View.VISIBLE
        ivPmAuthFrgLogo.visibility = View.VISIBLE

        tvPmAuthFrgTitle.text = message

        btnPmAuthFrgSubmit.setOnClickListener { startWebAuthActivity() }

        tvGidTitle.visibility = View.GONE
        ivGidLogo.visibility = View.GONE
        btnGidEnter.visibility = View.GONE

        // Clearing the background undoes the Gid colour set in showGid.
        view?.background = null
    }


    override fun showAppInfoSavedToClipBoard(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showAboutAppDialog(info: String, btnText: String, action: String) {
        // The dialog is opened with this fragment, so its result returns through invoke.
        tntDialogNavigator.openDialog(this, DIALOG_TAG, AboutAppDialogModel(info, btnText, action))
    }
}
