/*
 * Shows the episodes of one season and opens a post detail screen when an episode is tapped.
 * seasonId and showId go to SeasonDetailPresenter.load when the view is created and again from the
 * error view's reload, and the presenter fills the list through addEpisodes. Episode taps reach
 * the presenter only while the fragment is visible, through a subscription to EpisodesAdapter's
 * shared click stream. When another activity returns, the like state held by FeedNavigator is
 * written back into the list.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.projects.presentation.ItemsDecorator
import com.renleria.tntclub.screens.projects.presentation.episodes.adapter.EpisodesAdapter
import com.renleria.tntclub.screens.projects.presentation.seasons.adapter.SeasonAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.plusAssign

import kotlinx.android.synthetic.main.project_season_detail_fragment.*

@FragmentWithArgs
class SeasonDetailFragment : BaseFragment(), SeasonsDetailView {

    @Arg
    lateinit var projectName: String

    // Stays 0 until the fragment-args library fills it from the arguments bundle; seasonId and
    // showId are passed to the presenter as given.
    @Arg
    var seasonId: Long = 0
    @Arg
    var showId: Long = 0

    lateinit var presenter: SeasonDetailPresenter

    private val adapter = SeasonAdapter()

    override fun getFragmentLayout(): Int = R.layout.project_season_detail_fragment

    override fun getFragmentTag() = "SeasonDetailFragment"

    override fun openDetail(post: MainFeedPost) {
        // Request code 0 is passed, and onActivityResult below does not check the code.
        FeedNavigator.openFeedPostDetailActivity(this, post, 0)
    }

    override fun getPresenter(): FragmentPresenter<*> = presenter

    // Each successful load hands its whole mapped result to adapter.replace.
    override fun addEpisodes(episodes: List<PostType>) = adapter.replace(episodes)

    override fun hasErrorView() = true

    override fun onErrorViewReloadClick() {
        presenter.load(seasonId, showId)
    }

    override fun hasLoadingView() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vRecycler.apply {
            adapter = this@SeasonDetailFragment.adapter
            // With no item animator, list updates such as a changed like count are drawn without
            // animation.
            itemAnimator = null
            addItemDecoration(ItemsDecorator(12.toPx().toFloat()))
        }

        presenter.load(seasonId, showId)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The subscription joins clickListeners and is dropped by clear when the fragment becomes
        // hidden, so only a visible fragment handles taps from the companion stream that all
        // subscribers share.
        if (isVisibleToUser) {
            EpisodesAdapter.episodeClickListener.invoke()
                    .subscribe { episode -> presenter.handleClick(episode) }
                    .let { clickListeners += it }
        } else {
            clickListeners.clear()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request and result codes are not checked, so any returning activity triggers this
        // update whenever FeedNavigator holds a post.
        if (FeedNavigator.getMainFeedPostExtra() != null) {
            val mainPost = FeedNavigator.getMainFeedPostExtra()!!
            val noveltyUpdateModel = mainPost.let {
                NoveltyUpdateModel(it.id, it.isLiked, it.likeCount)
            }
            // The list receives the post's id together with its liked flag and like count.
            adapter.updateEpisode(mainPost.id, mainPost.isLiked, mainPost.likeCount)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
