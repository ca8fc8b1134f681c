/*
 * Shows the correct quiz answer stored on the post's voting, parsed from HTML, in one text view,
 * read from the feed view model on every bind.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.common.fromHtml
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel

class FeedVotingQuizAnswerViewHolder(parent: ViewGroup) :
    BaseViewHolder<BaseFeedViewModel>(parent, R.layout.feed_voting_quiz_wright_answer_view_holder) {

    override fun bind(model: BaseFeedViewModel) {
        super.bind(model)

        val text = itemView.findViewById<AppCompatTextView>(com.renleria.tntclub.R.id.tvFeedVotingQuizWrightAnswer)

        // If apiPost, voting or the answer is null, the text is set to null, which empties
        // whatever a recycled view showed before.
        text.text = model.apiPost?.voting?.wrightQuizAnswer?.fromHtml()
    }

}
