/*
 * Builds the holder for the add-file tile in the feedback file list. Each holder inflates
 * feed_back_add_file_item and, on bind, sets a click listener that calls addItemListener. The
 * bound model is ignored because the tile carries no data.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R

class AddFileDelegate(val addItemListener: () -> Unit) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return AddFileVH(parent)
    }

    inner class AddFileVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, R.layout.feed_back_add_file_item) {
        override fun bind(model: PostType){
            // The listener is set again on every bind, replacing the one a recycled holder had
            // before.
            itemView.setOnClickListener {
                addItemListener.invoke()
            }
        }
    }
}
