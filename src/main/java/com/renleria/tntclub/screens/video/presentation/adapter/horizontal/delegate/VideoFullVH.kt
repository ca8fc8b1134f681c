/*
 * Shows a full video as a cover image and a title in the novelty item layout. A tap on the row
 * sends the most recently bound video to the shared listener of VideoFullAdapter.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.FullVideo
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.VideoFullAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostFull

class VideoFullVH(
    parent: ViewGroup,
) : BaseViewHolder<PostType>(parent, R.layout.video_novelty_item) {

  /**
   * Set on each bind. A tap before the first bind reads an unset lateinit and throws.
   */
  private lateinit var video: FullVideo

  init {
    itemView.setOnClickListener { onItemClick() }
  }

  private fun onItemClick() {
    VideoFullAdapter.videoFullClickListener().onNext(video)
  }

  override fun bind(item: PostType) {
    // Expects only PostFull items from its delegate; any other PostType fails this cast with an
    // exception.
    video = (item as PostFull).video

    val coverUrl = video.cover
    val image: ImageView = itemView.findViewById(com.renleria.tntclub.R.id.image)
    VideoGlideHelper.loadRenritecCover(coverUrl, image)

    val title = itemView.findViewById<TextView>(com.renleria.tntclub.R.id.title)
    title.text = video.title
  }
}
