/*
 * Lists the videos grouped by category and routes two kinds of clicks that arrive through static
 * subjects on MegafonVideoAdapter. A category link starts MegafonVideoCategoryActivity with the
 * CategoryType under the extra "category_type". A video click goes to the presenter. Both
 * subscriptions end at DESTROY_VIEW, and loading starts after they are in place.
 */
package com.renleria.tntclub.screens.megafon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.megafon.activities.MegafonVideoCategoryActivity
import com.renleria.tntclub.screens.megafon.adapters.MegafonVideoAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.decorators.VideoDecorator
import com.renleria.tntclub.screens.megafon.presenters.MegafonVideoPresenter
import com.trello.rxlifecycle2.android.FragmentEvent

/**
 * The partner landing's videos by category: a category's "all" link opens its screen, a video
 * opens the post detail.
 */
class MegafonVideoFragment : MegafonBaseFragment() {

    override val megafonAdapter = MegafonVideoAdapter()
    override lateinit var megafonPresenter: MegafonVideoPresenter
    override fun getFragmentTag() = "MegafonVideoFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vRecycler).also {
            it.adapter = megafonAdapter
            // With no item animator, changed rows are redrawn without the default change
            // animation.
            it.itemAnimator = null
            // VideoDecorator receives the divider colour and the values 16 and 1, each passed
            // through toPx. How it uses them is decided inside that decorator.
            it.addItemDecoration(VideoDecorator(ContextCompat.getColor(it.context, R.color.megafon_divider), 16.toPx().toFloat(), 1.toPx().toFloat()))
        }
        // The subjects are companion members shared by every adapter instance. Binding to
        // DESTROY_VIEW drops this view's subscription, so a re-created view does not react twice.
        clickListeners.add(MegafonVideoAdapter.categoryClickSubscriber
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe { type ->
                startActivity(Intent(requireContext(), MegafonVideoCategoryActivity::class.java).putExtra("category_type", type))
            })
        clickListeners.add(MegafonVideoAdapter.itemClickSubscriber
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(megafonPresenter::goToVideoDetail))
        megafonPresenter.load()
    }

    override fun getAnalyticScreenName() = "megafon2018_watchscreen"
}
