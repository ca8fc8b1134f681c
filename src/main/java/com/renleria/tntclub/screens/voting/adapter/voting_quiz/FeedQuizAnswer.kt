/*
 * Holds one quiz answer cell for the answer grid, with its colour state and a reference to the
 * feed view model so the full voting option can be found by id.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel

data class FeedQuizAnswer(
    val id: Long, val answer: String, val isClickable: Boolean,
    val btnState: VotingQuizBtnState, val baseFeedViewModel: BaseFeedViewModel
) : PostType {

    /**
     * 233 must equal the key FeedVotingQuizAdapter registers FeedVotingQuizDelegate under.
     */
    override val postType: Int
        get() = 233

    val votingOption: MainFeedVotingOption
        get() {
            var rightOption = MainFeedVotingOption()
            // Scans every option, so with duplicate ids the last match wins, and with no match a
            // default MainFeedVotingOption is returned; options must be non-null or !! throws.
            baseFeedViewModel.apiPost.voting.options!!.forEach {
                if (it.id == id) {
                    rightOption = it
                }
            }
            return rightOption
        }
}
