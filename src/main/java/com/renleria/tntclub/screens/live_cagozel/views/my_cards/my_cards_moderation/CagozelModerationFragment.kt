/*
 * Shows the user's cards that are waiting for moderation in a pull-to-refresh list, with a choice
 * dialog on top. The injected presenter drives loading, reloading and button handling, and it
 * calls back through the view methods. initUi fills the adapter and wires up pull-to-refresh and
 * the empty-view button. A refresh empties the list and then asks the presenter to reload.
 * showCagozelDialog keeps at most one dialog open in the field.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation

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
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialog
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogBuilder
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.screens.photo_editor.PhotoEditorActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.cagozel_moderation_fragment.*
import timber.log.Timber

@FragmentWithArgs
class CagozelModerationFragment : BaseFragment(),
    CagozelModerationView {

    override fun getFragmentTag(): String = "CagozelModerationFragment"

    @Inject
    lateinit var ctx: Context

    @Inject
    lateinit var cagozelModerationPrezenter: CagozelModerationPresenter

    /**
     * Returns the injected presenter, so every presenter call below goes through here. Reading the
     * lateinit field before injection throws UninitializedPropertyAccessException.
     */
    override fun getPresenter(): CagozelModerationPresenter {
        return cagozelModerationPrezenter
    }

    @Inject
    lateinit var cagozelCardsAdapter: CagozelCardsAdapter

    @Inject
    lateinit var analytics: Analytics

    override fun getFragmentLayout(): Int = R.layout.cagozel_moderation_fragment

    /**
     * Holds the dialog that is currently open, or null when none is. showCagozelDialog reads it to
     * drop new requests while a dialog is showing.
     */
    private var cagozelDialog: CagozelDialog? = null

    override fun hasErrorView(): Boolean = true

    override fun onErrorViewReloadClick() {
        getPresenter().reload()
    }

    override fun hasLoadingView(): Boolean = true

    override fun goToCreateCardActivity() {
        // The intent is built from the injected context and gets FLAG_ACTIVITY_NEW_TASK. It is
        // then started through the fragment's own startActivity.
        val photoEditorActivityIntent = PhotoEditorActivity.getPhotoEditorActivityIntent(ctx)
        photoEditorActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(photoEditorActivityIntent)
    }

    override fun initUi(items: List<PostType>, isLoading: Boolean) {

        // Animates the visibility changes made below within the root layout.
        TransitionManager.beginDelayedTransition(rootCagozelModeration)

        // The list stays hidden while its adapter contents are swapped, and the apply block shows
        // it again.
        rvCagozelModeration.visibility = View.INVISIBLE
        pbCagozelModeration.visibility = if (isLoading) View.GONE else View.VISIBLE

        rvCagozelModeration.apply {

            // Limits pooled view holders per card view type
            recycledViewPool.setMaxRecycledViews(17, 1)
            recycledViewPool.setMaxRecycledViews(7, 1)

            recycledViewPool.setMaxRecycledViews(1, 10)
            recycledViewPool.setMaxRecycledViews(3, 10)
            recycledViewPool.setMaxRecycledViews(18, 10)
            recycledViewPool.setMaxRecycledViews(2, 10)
            recycledViewPool.setMaxRecycledViews(19, 10)
            recycledViewPool.setMaxRecycledViews(10, 10)

            // The whole list is replaced and redrawn with notifyDataSetChanged, because no
            // per-item diff is computed.
            cagozelCardsAdapter.replace(items)
            cagozelCardsAdapter.notifyDataSetChanged()
            adapter = cagozelCardsAdapter
            visibility = View.VISIBLE
        }

        // The progress bar ends up hidden once the list is set, whatever isLoading was.
        pbCagozelModeration.visibility = View.GONE

        // Stops the refresh spinner that a pull-to-refresh started.
        srlCagozelModeration.isRefreshing = false

        initOnClickListeners()

        srlCagozelModeration.apply {
            setColorSchemeResources(R.color.color_accent)
            // A pull first clears the cards so stale ones disappear, then asks the presenter to
            // reload.
            setOnRefreshListener {
                cagozelCardsAdapter.replace(listOf())
                cagozelCardsAdapter.notifyDataSetChanged()
                getPresenter().reload()
            }
        }
    }

    override fun onSelectedAsTab() {
        super.onSelectedAsTab()
        // Sends the in-review screen event each time this tab is selected, after the base class
        // handling.
        analytics.sendScreen(CagozelAnalyticsScreen.INREVIEWSCREEN)
    }

    private fun initOnClickListeners() {
        // Each click on the empty-view button calls the presenter's onCreateNewCardButtonClicked.
        // The subscription ends when the view is destroyed, and errors are only logged.
        clickListeners.add(
            CagozelCardsAdapter.emptyViewButtonOnClickListener.invoke()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = getPresenter()::onCreateNewCardButtonClicked))

    }

    override fun showCagozelDialog(triple: Triple<CagozelDialogContent, () -> Unit, () -> Unit>) {
        val cagozelDialogContent = triple.first
        val acceptAction = triple.second
        val declineAction = triple.third
        // The request is ignored if a dialog is already stored, so repeated calls while one is
        // open show nothing new.
        if (cagozelDialog == null && cagozelDialogContent != null) {
            cagozelDialog =
                CagozelDialogBuilder.newCagozelDialog(cagozelDialogContent).also { cagozelDialog ->
                    cagozelDialog.setFirstButtonOnClickListener {
                        // Each button dismisses the dialog and clears the field before running its
                        // action. This lets the action open a fresh dialog through
                        // showCagozelDialog.
                        cagozelDialog.dialog?.dismiss()
                        this.cagozelDialog = null
                        acceptAction.invoke()
                    }
                    cagozelDialog.setSecondButtonOnClickListener {
                        cagozelDialog.dialog?.dismiss()
                        this.cagozelDialog = null
                        declineAction.invoke()
                    }
                }
            // Shown through the host activity's support FragmentManager under the tag
            // "CagozelDialog".
            cagozelDialog!!.show((context as AppCompatActivity).supportFragmentManager, "CagozelDialog")
        }
    }
}
