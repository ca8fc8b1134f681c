/*
 * Shows a list of PostType items in a RecyclerView and carries out the presenter's view commands:
 * showing dialogs, opening web pages, and starting the card editor. Data flows from the presenter
 * into initUi, which fills the injected adapter and subscribes to the adapter's button-click
 * stream. Each click goes back to presenter.onButtonClicked, which can then call the view methods
 * below. The cagozelDialog field is the state shared between showCagozelDialog and the dialog's
 * button listeners.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main

import android.content.Context
import android.content.Intent
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.core.cagozel.analitics.CagozelAnalyticsScreen
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelRvAdapter
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialog
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogBuilder
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.screens.photo_editor.PhotoEditorActivity
import com.renleria.tntclub.screens.web.WebNavigator
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.DialogUtils
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.cagozel_fragment.*
import timber.log.Timber

@FragmentWithArgs
class CagozelMainFragment : BaseFragment(), CagozelMainView {

    @Inject
    lateinit var cagozelMainPresenter: CagozelMainPresenter

    @Inject
    lateinit var ctx: Context

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    @Inject lateinit var cagozelRvAdapter: CagozelRvAdapter

    /**
     * Null when no dialog is open. Its button handlers reset it, and showCagozelDialog checks it
     * before opening another dialog.
     */
    private var cagozelDialog: CagozelDialog? = null

    private val fragmentTag = "CagozelMainFragment"

    override fun getPresenter(): CagozelMainPresenter = cagozelMainPresenter

    override fun getFragmentTag(): String = fragmentTag

    /**
     * Each call adds a subscription to the adapter's shared click stream. The subscription is
     * disposed at DESTROY_VIEW, so clicks stop reaching the presenter once the view is torn down.
     * Stream errors are logged instead of crashing.
     */
    private fun initOnClickListeners() {
        clickListeners.add(
            CagozelRvAdapter.buttonOnClickListener
                .invoke()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeBy(onError = Timber::e, onNext = presenter::onButtonClicked)
        )
    }

    override fun initUi(items: List<PostType>) {
        // Animates the visibility changes made below, where the list appears and the progress bar
        // hides. With an empty list nothing changes, so the progress bar stays visible.
        TransitionManager.beginDelayedTransition(rootCagozelFragment)
        if (items.isNotEmpty()) {
            rvCagozelFragment.apply {
                // Caps how many views of each listed view type (1, 2, 15 and 16) the pool keeps
                // for reuse. Types not listed keep the pool's default.
                recycledViewPool.setMaxRecycledViews(1, 1)
                recycledViewPool.setMaxRecycledViews(2, 3)
                recycledViewPool.setMaxRecycledViews(15, 3)
                recycledViewPool.setMaxRecycledViews(16, 1)

                // The data is replaced and refreshed before the adapter is attached, so the list
                // renders the new items on its first layout.
                cagozelRvAdapter.replace(items)
                cagozelRvAdapter.notifyDataSetChanged()
                adapter = cagozelRvAdapter

                visibility = View.VISIBLE

                pbCagozelFragment.visibility = View.GONE

                initOnClickListeners()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen counts as another view.
        analytics.sendScreen(CagozelAnalyticsScreen.MAINSCREEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFragmentLayout(): Int = R.layout.cagozel_fragment

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun onErrorViewReloadClick() {
        // Called from the error view's reload button, so loading is started again by the
        // presenter.
        presenter.reload()
    }

    override fun showNoAuthDialog() {
        DialogUtils.showNoAuthorizationDialog(context)
    }

    override fun openUrlInWebView(url: String) {
        WebNavigator.openWebActivity(context, url)
    }

    override fun startCreateCardActivity() {
        val intent = PhotoEditorActivity.getPhotoEditorActivityIntent(ctx)
        // The intent is built from the injected ctx rather than from the host activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun showCagozelDialog(triple: Triple<CagozelDialogContent, () -> Unit, () -> Unit>) {
        val dialogContent = triple.first
        val onFirstButtonClickCallback = triple.second
        val onSecondButtonClickCallback = triple.third

        // Only one dialog is shown at a time; it is reset when either button is clicked.
        if (cagozelDialog == null) {

            cagozelDialog = dialogContent?.let {
                CagozelDialogBuilder.newCagozelDialog(it).let { dialog ->
                    dialog.setFirstButtonOnClickListener {
                        with(dialog) {
                            this.dialog?.dismiss()
                            cagozelDialog = null
                            onFirstButtonClickCallback.invoke()
                        }
                    }
                    dialog.setSecondButtonOnClickListener {
                        with(dialog) {
                            this.dialog?.dismiss()
                            cagozelDialog = null
                            onSecondButtonClickCallback.invoke()
                        }
                    }
                    dialog
                }
            }

            // The host must be an AppCompatActivity, or this cast throws. The dialog is added to
            // the activity's fragment manager under the tag "CagozelDialog".
            cagozelDialog?.show(
                (context as AppCompatActivity).supportFragmentManager,
                "CagozelDialog"
            )
        }
    }
}
