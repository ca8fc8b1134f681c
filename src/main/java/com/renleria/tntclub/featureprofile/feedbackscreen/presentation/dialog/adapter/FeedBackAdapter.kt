/*
 * Registers TopicDelegate under post type key 2 in the PostAdapter delegate map, so topic rows
 * render through it and report taps through topicClickListener.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter.delegates.TopicDelegate

class FeedBackAdapter(private val topicClickListener: (String) -> Unit) : PostAdapter() {

    init {
        // 2 is the post type of FeedBackDialogTopicModel
        delegates.put(2, TopicDelegate(topicClickListener))
    }
}
