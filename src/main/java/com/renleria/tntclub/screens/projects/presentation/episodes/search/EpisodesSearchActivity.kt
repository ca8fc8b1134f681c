/*
 * Wires EpisodeSearchPresenter and a suggestions adapter into the toolbar search screen, and hands
 * the intent's project id to the presenter in onCreate. Each suggestion row reuses the project
 * video layout and fills only the title and cover. A click turns the item into an episode, builds
 * a video link for it, wraps both into a post detail model and opens that post.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.projects.presentation.episodes.search.models.EpisodeSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.presentation.PostMapper
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper

/**
 * Searches the episodes of the project of the "projectId" extra; a picked episode plays in the
 * post detail screen.
 */
class EpisodesSearchActivity : ToolbarSearchActivity<EpisodeSearchItem>() {

    lateinit var searchPresenter: EpisodeSearchPresenter

    lateinit var videoUseCase: VideoUseCase

    lateinit var postMapper: PostMapper

    /**
     * One adapter is made with the activity, and its holders call this activity's openEpisode.
     */
    private val adapter = object : ToolbarSearchAdapter<EpisodeSearchItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : BaseViewHolder<EpisodeSearchItem>(parent, R.layout.project_new_videos_view_holder) {
                init {
                    // model is null until the first bind, so a click on an unbound row does
                    // nothing.
                    itemView.setOnClickListener { model?.let { openEpisode(it) } }
                }

                override fun bind(model: EpisodeSearchItem) {
                    super.bind(model)
                    itemView.findViewById<TextView>(R.id.title_text_view).text = model.title
                    VideoGlideHelper.loadRenritecCover(model.cover, itemView.findViewById(R.id.preview_image_view))
                }
            }

        override fun onBindViewHolder(holder: BaseViewHolder<EpisodeSearchItem>, position: Int) =
            holder.bind(suggestions[position])
    }

    override fun getSearchPresenter(): ToolbarSearchPresenter<EpisodeSearchItem> = searchPresenter

    override fun getToolbarSearchAdapter(): ToolbarSearchAdapter<EpisodeSearchItem> = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "projectId" extra is missing, the !! throws.
        searchPresenter.projectId = intent.getStringExtra("projectId")!!
    }

    private fun openEpisode(item: EpisodeSearchItem) {
        val episode = item.toEpisode()
        // A null renritecId is replaced before the link is built, so buildVideoLink never receives
        // null.
        val post = postMapper.buildPostDetailModel(episode, videoUseCase.buildVideoLink(episode.renritecId ?: "", episode.title))
        FeedNavigator.openFeedPostDetailActivity(this, post, 0)
    }
}
