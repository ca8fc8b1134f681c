/*
 * Shows a project's episodes in a RecyclerView and passes user actions to EpisodesPresenter.
 * onViewCreated sets up the toolbar and the list, then asks the presenter to load episodes for
 * projectId. The presenter answers through addEpisodes and openDetail. Episode clicks arrive
 * through the adapter's episodeClickListener stream and go to presenter.handleClick. When the post
 * detail screen returns, the like state read from FeedNavigator is written into the adapter so the
 * row matches it.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.projects.presentation.ItemsDecorator
import com.renleria.tntclub.screens.projects.presentation.episodes.adapter.EpisodesAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.Henson
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.project_episodes_fragment.*

import timber.log.Timber

@FragmentWithArgs
class EpisodesFragment : BaseFragment(), EpisodesView {

    /**
     * Created once per fragment instance, so it outlives each view built in onViewCreated.
     */
    private val adapter = EpisodesAdapter()

    /**
     * Must be assigned before onViewCreated, onResume or a reload tap, since each of these calls
     * it.
     */
    lateinit var presenter: EpisodesPresenter

    @Arg
    lateinit var projectId: String

    lateinit var resourceUtils: ResourceUtils

    override fun getFragmentLayout() = R.layout.project_episodes_fragment

    override fun getFragmentTag() = "EpisodesFragment"

    override fun getPresenter(): FragmentPresenter<*> {
        return presenter
    }

    override fun hasLoadingView() = true
    override fun hasErrorView() = true

    /**
     * Repeats the same load that onViewCreated starts, for the same projectId.
     */
    override fun onErrorViewReloadClick() {
        presenter.load(projectId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu_black, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; any other id returns false so other handlers
        // can take it.
        return when (item.itemId) {
            android.R.id.home -> {
                this.activity?.finish()
                true
            }
            // Opens episode search for this project, with the episodes hint text shown in its
            // field.
            R.id.search -> {
                startActivity(Henson.with(context)
                    .gotoEpisodesSearchActivity()
                    .hintText(resourceUtils.getString(R.string.hint_episodes))
                    .projectId(projectId)
                    .build())
                return true
            }
            else -> {
                false
            }
        }
    }

    /**
     * requestCode and resultCode are not checked: whenever FeedNavigator holds a post, its id,
     * like flag and like count update the matching episode row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FeedNavigator.getMainFeedPostExtra()?.let { post ->
            NoveltyUpdateModel(post.id, post.isLiked, post.likeCount)
            adapter.updateEpisode(post.id, post.isLiked, post.likeCount)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen reports analytics again.
        presenter.sendScreenAnalytics(projectId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).setSupportActionBar(toolbar)
        (activity as BaseActivity).supportActionBar?.apply {
            title = resourceUtils.getString(R.string.project_detail_episodes)
            // Called on the fragment, not the action bar; without it onCreateOptionsMenu is not
            // invoked and the search item never appears.
            setHasOptionsMenu(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }

        episodesRecycler.adapter = adapter
        // With no animator, like updates from updateEpisode redraw the row without a change
        // animation.
        episodesRecycler.itemAnimator = null
        // Spacing is 12 converted by toPx to pixels, then passed as a Float.
        episodesRecycler.addItemDecoration(ItemsDecorator(12.toPx().toFloat()))
        presenter.load(projectId)

        initClickListeners()
    }

    private fun initClickListeners() {
        // episodeClickListener is reached through the EpisodesAdapter class rather than this
        // adapter instance; errors are only logged with Timber.d, and the subscription is kept in
        // clickListeners.
        clickListeners.add(EpisodesAdapter.episodeClickListener.invoke()
            .subscribeBy(onError = Timber::d, onNext = presenter::handleClick))
    }

    override fun addEpisodes(list: List<PostType>) {
        // Swaps the whole list for the presenter's result instead of appending to it.
        adapter.replace(list)
    }

    override fun openDetail(post: MainFeedPost) {
        // Uses request code 0; onActivityResult does not compare it.
        FeedNavigator.openFeedPostDetailActivity(this@EpisodesFragment, post, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
