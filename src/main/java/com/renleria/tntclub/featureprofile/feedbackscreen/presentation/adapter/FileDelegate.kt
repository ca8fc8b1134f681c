/*
 * Builds holders for attached feedback images. On bind, each holder loads the item's Uri into
 * fileImage with Glide, rounds the image's outline and makes the whole tile report that Uri to
 * deleteFileListener when tapped.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.applyRoundedOutline
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R

class FileDelegate(val deleteFileListener: (Uri) -> Unit) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return FileVH(parent)
    }

    inner class FileVH(parent: ViewGroup) :
        BaseViewHolder<PostType>(parent, R.layout.feed_back_file_item) {
        override fun bind(model: PostType) {
            // Smart-casts the model to FeedBackFile; any other PostType bound to this holder
            // throws ClassCastException here.
            model as FeedBackFile
            itemView.apply {
                Glide
                    .with(context)
                    .load(model.uri)
                    .into(findViewById<AppCompatImageView>(R.id.fileImage))
                // The corner radius comes from the default_margin_half dimension resource.
                findViewById<AppCompatImageView>(R.id.fileImage).applyRoundedOutline(R.dimen.default_margin_half)
                // The tap target is the whole item view, and the listener receives this item's
                // uri.
                setOnClickListener {
                    deleteFileListener.invoke(model.uri)
                }
            }
        }
    }
}
