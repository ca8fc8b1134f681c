/*
 * Shows the chat list and reacts to two shared streams from MegafonChatAdapter. A button tap opens
 * MegafonAskActivity, and a video click is passed to the presenter's goToVideoDetail. Both
 * subscriptions are made when the fragment object is built and are disposed in onDestroy, so they
 * cover every view this fragment creates.
 */
package com.renleria.tntclub.screens.megafon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.megafon.activities.MegafonAskActivity
import com.renleria.tntclub.screens.megafon.adapters.MegafonChatAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.decorators.QuestionareDecorator
import com.renleria.tntclub.screens.megafon.presenters.MegafonChatPresenter

class MegafonChatFragment : MegafonBaseFragment() {

    override val megafonAdapter: PostAdapter = MegafonChatAdapter()
    override lateinit var megafonPresenter: MegafonChatPresenter

    override fun getFragmentTag() = "MegafonChatFragment"

    /**
     * Subscribed as a property initializer, so events are handled from construction until
     * onDestroy.
     */
    private val buttonActionDisposable = MegafonChatAdapter.buttonActionSubscriber.subscribe {
        // context!! throws if an event arrives while the fragment is not attached.
        startActivity(Intent(context!!, MegafonAskActivity::class.java))
    }
    private val videoClickDisposable = MegafonChatAdapter.videoClickSubscriber.subscribe {
        megafonPresenter.goToVideoDetail(it)
    }

    override fun onDestroy() {
        // Both subscriptions must be disposed here, or the static streams would keep calling into
        // a destroyed fragment.
        buttonActionDisposable.dispose()
        videoClickDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(com.renleria.tntclub.R.id.vRecycler).also {
            it.adapter = megafonAdapter
            it.itemAnimator = null
            // The divider color comes from resources, and both sizes are converted with toPx
            // before they reach QuestionareDecorator.
            it.addItemDecoration(
                QuestionareDecorator(
                    ContextCompat.getColor(it.context, R.color.megafon_divider),
                    16.toPx().toFloat(), 1.toPx().toFloat()
                )
            )
        }

        megafonPresenter.load()
    }

    override fun getAnalyticScreenName() = "megafon2018_talkscreen"
}
