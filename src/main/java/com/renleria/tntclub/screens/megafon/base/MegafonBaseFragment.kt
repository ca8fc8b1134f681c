/*
 * Shows a megafon post list whose adapter and presenter are supplied by subclasses. View callbacks
 * from the presenter (replacePosts, changePost) go to the adapter. User actions go to the
 * presenter: pull-to-refresh, the error view's reload and returning from another activity. Final
 * overrides lock the layout and turn on the loading and error views, so subclasses only choose the
 * adapter and presenter.
 */
package com.renleria.tntclub.screens.megafon.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.megafon.presenters.MegafonView

import kotlinx.android.synthetic.main.megafon_fragment.*

abstract class MegafonBaseFragment : BaseFragment(), MegafonView {

    final override fun getFragmentLayout() = R.layout.megafon_fragment

    abstract val megafonAdapter: PostAdapter
    abstract val megafonPresenter: MegafonBasePresenter

    // Swaps in the whole list at once, unlike changePost below, which updates a single post.
    final override fun replacePosts(posts: List<PostType>) {
        megafonAdapter.replace(posts)
    }

    final override fun hasErrorView() = true

    final override fun hasLoadingView() = true

    // Reloads with refresh false, the same call the presenter's load() makes, while
    // pull-to-refresh passes true.
    final override fun onErrorViewReloadClick() {
        megafonPresenter.loadData(false)
    }

    override fun getPresenter(): FragmentPresenter<*> {
        return megafonPresenter
    }

    // Also stops the swipe spinner, so a refresh started in onViewCreated ends whenever the base
    // class hides loading.
    override fun hideLoading() {
        super.hideLoading()
        vRefresh.isRefreshing = false
    }

    override fun openScreen(source: String) {
    }

    // Neither requestCode nor resultCode is checked. After every result the presenter gets
    // whatever getMainFeedPostExtra returns, which may be null.
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        megafonPresenter.bindLikeResult(FeedNavigator.getMainFeedPostExtra())

    }

    final override fun changePost(type: PostType) {
        megafonAdapter.change(type)
    }

    // The spinner takes color_accent, and a swipe asks the presenter for data with refresh true.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = vRefresh
        refresh.setColorSchemeColors(ContextCompat.getColor(refresh.context, R.color.color_accent))
        refresh.setOnRefreshListener {
            megafonPresenter.loadData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
