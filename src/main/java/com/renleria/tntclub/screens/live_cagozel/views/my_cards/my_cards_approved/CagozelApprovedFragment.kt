/*
 * Fragment for the user's approved cards. initUi fills the swipe-refreshable list and subscribes
 * to the adapter's static click streams: the send-to-contest button goes to the presenter's
 * sendToCompetition, and the VK and Facebook share buttons go to shareCard. The presenter calls
 * back through showCagozelDialog, startActivityFromIntent and setButtonActive.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogBuilder
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.utils.MemoryCacheUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.cagozel_approved_fragment.*
import timber.log.Timber

/**
 * My approved cards, each with its share buttons and the button that sends it to the contest.
 */
@FragmentWithArgs
class CagozelApprovedFragment : BaseFragment(), CagozelApprovedView {

    lateinit var approvedPresenter: CagozelApprovedPresenter
    lateinit var cagozelCardsAdapter: CagozelCardsAdapter
    lateinit var analytics: Analytics
    lateinit var memoryCacheUtils: MemoryCacheUtils

    override fun getPresenter(): CagozelApprovedPresenter = approvedPresenter

    override fun getFragmentTag(): String = "CagozelApprovedFragment"

    override fun getFragmentLayout(): Int = R.layout.cagozel_approved_fragment

    override fun getFragment(): Fragment = this

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun onErrorViewReloadClick() {
        approvedPresenter.reload()
    }

    /**
     * The presenter calls this after every load; isScrollToTop is true only for reloads, which
     * jump back to the first card.
     */
    override fun initUi(items: List<PostType>, isScrollToTop: Boolean) {
        pbCagozelApproved.visibility = View.GONE
        srlCagozelApproved.isRefreshing = false
        // A swipe empties the list before reloading, so old cards don't stay under the new ones.
        srlCagozelApproved.setOnRefreshListener {
            cagozelCardsAdapter.replace(listOf())
            approvedPresenter.reload()
        }
        cagozelCardsAdapter.replace(items)
        rvCagozelApproved.adapter = cagozelCardsAdapter
        rvCagozelApproved.visibility = View.VISIBLE
        if (isScrollToTop) rvCagozelApproved.scrollToPosition(0)
        // Emptied before the two new subscriptions are added, so repeated initUi calls keep one
        // handler per stream; the subscriptions also end when the view is destroyed.
        clickListeners.clear()
        // Only the card id from each emitted pair is used.
        clickListeners.add(CagozelCardsAdapter.sendToCompetitionButtonOnClickListener.invoke()
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = Timber::e) { (cardId, _) -> approvedPresenter.sendToCompetition(cardId) })
        // Both share streams go to the same handler, and each gives a card id and a URL.
        clickListeners.add(CagozelCardsAdapter.vkShareListener.invoke()
            .mergeWith(CagozelCardsAdapter.facebookShareListener.invoke())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribeBy(onError = Timber::e) { (cardId, url) -> approvedPresenter.shareCard(cardId, url) })
    }

    /**
     * The Triple holds the dialog's content, the first button's action and the second button's
     * action; each button dismisses the dialog before running its action.
     */
    override fun showCagozelDialog(content: Triple<CagozelDialogContent, () -> Unit, () -> Unit>) {
        val dialog = CagozelDialogBuilder.newCagozelDialog(content.first)
        dialog.setFirstButtonOnClickListener {
            dialog.dismiss()
            content.second.invoke()
        }
        dialog.setSecondButtonOnClickListener {
            dialog.dismiss()
            content.third.invoke()
        }
        // The host activity must be an AppCompatActivity, or the cast fails.
        dialog.show((activity as AppCompatActivity).supportFragmentManager, "CagozelDialog")
    }

    /**
     * Enables the list on the accent background and passes the text on to setButtonActive.
     */
    override fun allowSharingViaButton(text: String) {
        setButtonActive(true, text, R.color.cagozel_accent)
    }

    /**
     * Sets the list's background from a colour resource id and enables or disables the list.
     */
    override fun setButtonActive(isEnabled: Boolean, buttonText: String, cardViewBackgroundColor: Int) {
        rvCagozelApproved.setBackgroundColor(ContextCompat.getColor(requireContext(), cardViewBackgroundColor))
        rvCagozelApproved.isEnabled = isEnabled
    }

    /**
     * Sends the text and hashtag, joined by a space, as plain text through a chooser; the bitmap
     * in the first slot is not attached.
     */
    override fun shareToFacebook(textAndImageAndHashtag: Triple<Bitmap, String, String>) {
        val (_, text, hashtag) = textAndImageAndHashtag
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text $hashtag")
        startActivity(Intent.createChooser(send, getString(R.string.cagozel_share_title)))
    }

    /**
     * shareCard in the presenter opens its share chooser through this method.
     */
    override fun startActivityFromIntent(intent: Intent) {
        startActivity(intent)
    }
}
