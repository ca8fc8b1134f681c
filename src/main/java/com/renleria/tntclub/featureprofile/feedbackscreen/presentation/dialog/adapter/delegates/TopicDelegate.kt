/*
 * Builds and binds topic rows for the feedback dialog list. Each holder inflates
 * feed_back_dialog_data, pushes the model's topicState into its FeedBackTopicView, and passes taps
 * to clickListener as the topic id.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackTopicView

class TopicDelegate(val clickListener: (String) -> Unit) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        FeedBackDialogTopicVH(parent)

    inner class FeedBackDialogTopicVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, R.layout.feed_back_dialog_data) {

        override fun bind(item: PostType) {
            // The cast assumes the item is a FeedBackDialogTopicModel; any other PostType throws
            // ClassCastException here.
            val model = item as FeedBackDialogTopicModel
            itemView.findViewById<FeedBackTopicView>(R.id.feedBackDataView).setViewState(model.topicState)
            itemView.findViewById<FeedBackTopicView>(R.id.feedBackDataView).setOnClickListener { clickListener.invoke(model.topicId) }
        }
    }
}
