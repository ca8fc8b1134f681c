/*
 * Shows a quiz post's answers as a two-column grid. bind maps the post's voting options to
 * FeedQuizAnswer items and fills a fresh FeedVotingQuizAdapter. When there are more than two
 * options, it also queues a pass that equalises cell heights after layout. updateOptions later
 * re-maps the same view model's options into the existing adapter, so it relies on bind having run
 * first.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel

import kotlinx.android.synthetic.main.feed_voting_quiz_view_holder.view.*

class FeedVotingQuizViewHolder(parent: ViewGroup) :
    BaseViewHolder<BaseFeedViewModel>(parent, R.layout.feed_voting_quiz_view_holder) {

    // Tallest cell height found in the last equalisation pass; it is reset before each pass so a
    // value from an earlier bind is not carried over.
    private var maxHeight = 0

    // Set only in bind; calling updateOptions before any bind throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: FeedVotingQuizAdapter

    override fun bind(model: BaseFeedViewModel) {
        super.bind(model)
        with(itemView) {
            val layoutManager = GridLayoutManager(itemView.context, 2)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            rvQuizAnswersContainer.layoutManager = layoutManager
            rvQuizAnswersContainer.itemAnimator = null
            adapter = FeedVotingQuizAdapter()
            adapter.add(
                mapOptionsToPostData(
                    model.apiPost.voting.options!!.asList(),
                    model
                )
            )
            rvQuizAnswersContainer.adapter = adapter

            // With two or fewer options every cell sits in one grid row, so no height pass is
            // queued.
            if (model.apiPost.voting.options!!.size > 2) {
                maxHeight = 0
                // Stretch every answer cell to the height of the tallest one
                rvQuizAnswersContainer?.post {
                    // post defers measuring until after the pending layout, when heights are
                    // known; each index is looked up as an adapter position, and a view not found
                    // counts as height 0.
                    val childCount = rvQuizAnswersContainer.layoutManager?.childCount ?: 0
                    for (i in 0 until childCount) {
                        val view = rvQuizAnswersContainer.layoutManager?.findViewByPosition(i)
                        val height: Int = view?.height ?: 0
                        if (maxHeight < height) {
                            maxHeight = height
                        }
                    }
                    // Example: heights 120, 90, 150, 150 give maxHeight 150, so the first two
                    // cells get layout height 150 and the others are left as they are.
                    for (i in 0 until childCount) {
                        val view = rvQuizAnswersContainer.layoutManager?.findViewByPosition(i)
                        val height: Int = view?.height ?: 0
                        if (maxHeight != height) {
                            val lp: GridLayoutManager.LayoutParams =
                                (rvQuizAnswersContainer.layoutManager?.findViewByPosition(i)
                                    ?.layoutParams) as GridLayoutManager.LayoutParams
                            lp.height = maxHeight
                            rvQuizAnswersContainer.layoutManager?.findViewByPosition(i)
                                ?.layoutParams = lp
                        }
                    }
                }
            }
        }
    }

    // Rebuilds the items from the current options and passes them to the existing adapter's
    // replaceWithPayloads instead of creating a new adapter.
    fun updateOptions() {
        adapter.replaceWithPayloads(
            mapOptionsToPostData(
                (model as BaseFeedViewModel).apiPost.voting.options!!.asList(),
                model = model as BaseFeedViewModel
            )
        )
    }

    private fun mapOptionsToPostData(
        optionList: List<MainFeedVotingOption?>,
        model: BaseFeedViewModel
    ): List<PostType> {
        // Every option must be non-null, or !! throws; a null title becomes an empty answer
        // string.
        return optionList.map {
            return@map FeedQuizAnswer(
                id = it!!.id,
                answer = it.title ?: "",
                isClickable = model.apiPost.voting.isCanVote(),
                btnState = when (it.isWrightAnswer?.toBoolean()) {
                    true -> VotingQuizBtnState.WrightBtnState
                    false -> VotingQuizBtnState.WrongBtnState
                    null -> VotingQuizBtnState.SimpleBtnState
                },
                baseFeedViewModel = model
            )
        }
    }
}
