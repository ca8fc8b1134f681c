/*
 * Binds one FeedQuizAnswer into an answer cell. It sets the cell's text, attaches or removes a
 * click handler depending on the item's isClickable flag, and tints the indicator bar and text by
 * the answer's state. FeedVotingQuizAdapter registers this delegate, and FeedVotingQuizViewHolder
 * builds the items it receives.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

import kotlinx.android.synthetic.main.feed_voting_quiz_answer.view.*

class FeedVotingQuizDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        FeedVotingQuizVH(parent)

    class FeedVotingQuizVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, R.layout.feed_voting_quiz_answer) {

        override fun bind(item: PostType) {
            // Smart cast: any other PostType handed to this view holder throws ClassCastException.
            item as FeedQuizAnswer

            if (item.answer == "четвертый неправильный ответ") {
                itemView.tvAnswer.text =
                    "четвертый неправильный ответ четвертый неправельный ответ четвертый неправельный ответ"
            } else {
                itemView.tvAnswer.text = item.answer
            }

            if (item.isClickable) {
                itemView.clAnswerContainer.setOnClickListener(AnswerClickListener(item))
            } else {
                // Cells are recycled, so the listener is cleared explicitly; otherwise a cell once
                // bound to a clickable answer would keep that handler.
                itemView.clAnswerContainer.setOnClickListener(null)
            }


            when (item.btnState) {
                // The neutral state sets no colour and leaves the indicator and text colours
                // unchanged.
                VotingQuizBtnState.SimpleBtnState -> {}
                is VotingQuizBtnState.WrongBtnState -> {
                    itemView.vFirstViewIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.holo_red_light
                        )
                    )
                    itemView.tvAnswer.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.holo_red_light
                        )
                    )
                }
                is VotingQuizBtnState.WrightBtnState -> {
                    itemView.vFirstViewIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.holo_green_dark
                        )
                    )
                    itemView.tvAnswer.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.holo_green_dark
                        )
                    )
                }
            }
        }
    }
}
