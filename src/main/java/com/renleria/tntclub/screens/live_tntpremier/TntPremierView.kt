/*
 * Declares what the TNT Premier screen view exposes: its context (possibly null), fragment and
 * presenter, setup of the toolbar and the post list, and ways to open an image preview, a video
 * detail, a response fragment, store or browser URLs, a toast and a no-auth dialog.
 */
package com.renleria.tntclub.screens.live_tntpremier

import android.content.Context

import androidx.fragment.app.Fragment

import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem

interface TntPremierView: FragmentView {
    override fun getContext(): Context?
    override fun getFragment(): Fragment
    override fun getPresenter(): BasePresenter<*>
    fun initToolbar()
    fun initRecycler(posts: List<PostType>)
    fun openImagePreview(item: ExclusiveItem)
    fun openVideoDetail(post: MainFeedPost)
    fun showResponseFragment(email: String?, strings: ResponseFragmentStrings)
    fun openMarketUrlGently(url: String)
    fun openUrlInBrowser(url: String)
    fun showToast(msg: Any)
    fun showNoAuthDialog()
}
