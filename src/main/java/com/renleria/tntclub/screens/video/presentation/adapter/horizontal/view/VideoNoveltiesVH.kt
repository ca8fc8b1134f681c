/*
 * Holder for one novelty tile. bind stores the PostNew's episode and shows its cover and title,
 * and a click sends the stored episode to NoveltiesVideoAdapter.noveltiesClickListener. Because
 * video is lateinit, bind must run before any click; a click before the first bind throws
 * UninitializedPropertyAccessException.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.view

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostNew
import kotlinx.android.synthetic.main.video_novelty_item.view.*

class VideoNoveltiesVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.video_novelty_item) {
    // Set on every bind and read by the click listener, so a click always emits the episode last
    // bound to this holder.
    private lateinit var video: Episode

    init {
        itemView.setOnClickListener {
            NoveltiesVideoAdapter.noveltiesClickListener().onNext(video)
        }
    }

    override fun bind(item: PostType) {
        itemView.apply {
            // Any PostType other than PostNew throws ClassCastException here.
            val postNew = item as PostNew
            video = postNew.video
            val cover = video.cover
            VideoGlideHelper.loadRenritecCover(cover, image)
            title.text = video.title
        }
    }
}
