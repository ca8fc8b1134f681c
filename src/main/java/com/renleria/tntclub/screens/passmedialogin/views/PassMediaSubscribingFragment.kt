/*
 * Shows the subscription consent screen and passes its input to PassMediaSubscribingPresenter,
 * which sends text and button state back through the PassMediaSubscribingView methods. Ticking the
 * main checkbox goes through presenter.viewState.setBtnState, so the state is recorded in the view
 * state and comes back here through setBtnState. Only an enabled button has a click listener, and
 * that listener calls subscribeBtnClicked with userData. Both finish methods show a long toast and
 * then close the hosting activity.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.screens.passmedialogin.views.model.UserData
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaSubscribingPresenter
import com.renleria.tntclub.ui.OpenWebViewMovementMethod

import kotlinx.android.synthetic.main.passmedia_chech_subscribing_view.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PassMediaSubscribingFragment : BaseFragmentKt(), PassMediaSubscribingView {

    override val layoutId = R.layout.passmedia_chech_subscribing_view
    override val hasLoadingView = false

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PassMediaSubscribingPresenter

    /**
     * Must be assigned before onViewCreated runs, because that method reads it to make links in
     * the agreement text tappable.
     */
    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    /**
     * Stays null when no argument was supplied; subscribing needs it (the host that opens this
     * screen supplies it).
     */
    private var userData by FragmentArgument<UserData?>(null)

    override val fragmentTag: String
        get() = "PassMediaSubscribingFragment"

    override fun finishSubscribing() {
        Toast.makeText(context, R.string.passmedia_login_success, Toast.LENGTH_LONG).show()
        activity?.finish()
    }

    override fun finishWithError() {
        Toast.makeText(context, R.string.passmedia_login_failure, Toast.LENGTH_LONG).show()
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            toolbar.setTitleTextColor(ContextCompat.getColor(it, android.R.color.white))
        }

        // Calls viewState rather than setBtnState directly, so the latest enabled state is kept
        // and replayed when the view is recreated.
        cbPassmediaSubscribingCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.viewState.setBtnState(isChecked)
        }

        cbPassmediaSubscribingNewsCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNewCheckBoxClicked(isChecked)
        }

        tvPassmediaSubscribingCancel.setOnClickListener {
            presenter.onBackPressed()
        }

        // Only the agreement title gets this movement method, so links in the news agreement text
        // have none.
        tvPassmediaSubscribingAgreementTitle.movementMethod = openWebViewMovementMethod
    }

    override fun setBtnState(isActive: Boolean) {
        if (isActive) {
            context?.let {
                btnPassmediaSubscribing.background =
                    ContextCompat.getDrawable(it, R.drawable.default_button_enabled_bg)
            }
            btnPassmediaSubscribing.setOnClickListener {
                // userData is read when the button is tapped, not when the listener is set.
                presenter.subscribeBtnClicked(userData!!)
            }
        } else {
            context?.let {
                btnPassmediaSubscribing.background =
                    ContextCompat.getDrawable(it, R.drawable.default_button_disabled_bg)
            }
            btnPassmediaSubscribing.setOnClickListener(null)
        }

        // Runs after setOnClickListener, which also marks the view clickable, so this flag decides
        // whether taps reach the listener.
        btnPassmediaSubscribing.isEnabled = isActive
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return false
    }

    override fun setAgreement(message: String) {
        // The message is parsed as HTML, so its markup and links become styled spans that the
        // movement method set in onViewCreated responds to.
        tvPassmediaSubscribingAgreementTitle.text = Html.fromHtml(message)
    }

    override fun setSlogan(message: String) {
        tvPassmediaSubscribingDesc.text = message
    }

    override fun setNewsAgreement(subscribingNewsAgreement: String) {
        tvPassmediaSubscribingNewsAgreementTitle.text = Html.fromHtml(subscribingNewsAgreement)
    }

    companion object
}
