/*
 * Shows an episode as a cover image and a title, and sends the episode to the shared listener of
 * NoveltiesVideoAdapter when the row is tapped. Bind must run before any tap, because the click
 * handler reads the video that bind stored.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.horizontal.delegate

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Episode
import com.renleria.tntclub.screens.video.presentation.VideoGlideHelper
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.model.PostNew

class VideoNoveltiesVH(
    parent: ViewGroup,
) : BaseViewHolder<PostType>(parent, R.layout.video_novelty_item) {

  /**
   * Replaced on every bind, so after the holder is recycled it holds the new row's episode.
   */
  private lateinit var video: Episode

  init {
    // The listener is set once, but it reads video only at tap time, so it reports the item bound
    // most recently.
    itemView.setOnClickListener { onItemClick() }
  }

  private fun onItemClick() {
    NoveltiesVideoAdapter.noveltiesClickListener().onNext(video)
  }

  override fun bind(item: PostType) {
    // Expects only PostNew items; any other PostType throws on this cast.
    video = (item as PostNew).video

    val coverUrl = video.cover
    val image: ImageView = itemView.findViewById(com.renleria.tntclub.R.id.image)
    VideoGlideHelper.loadRenritecCover(coverUrl, image)

    val title = itemView.findViewById<TextView>(com.renleria.tntclub.R.id.title)
    title.text = video.title
  }
}
