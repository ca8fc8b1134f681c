/*
 * Binds a music post to a list row with song and artist text, download and play buttons and a
 * rounded avatar. Taps go to the owner's Callback and then send an analytics event. The play or
 * pause icon is chosen from isPlaying only in bind, so the owner must rebind the row for the icon
 * to change.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.ui.BaseImageResizer
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import com.renleria.tntclub.ui.glide.GlideApp
import com.renleria.tntclub.utils.AnalyticsUtils

import kotlinx.android.synthetic.main.megafon_listen_item.view.*

class MusicItemVH(parent: ViewGroup, private val callback: Callback) : BaseViewHolder<PostType>(parent, R.layout.megafon_listen_item) {

    // onPlayClick receives the whole bound item, while onLoadClick receives only its loadSrc
    // string.
    interface Callback {
        fun onPlayClick(postMusicItem: PostMusicItem)
        fun onLoadClick(loadSrc: String)
    }

    override fun bind(item: PostType) {
        // Any other PostType throws ClassCastException here, so the adapter must send only
        // PostMusicItem rows to this holder.
        val postMusicItem: PostMusicItem = item as PostMusicItem
        with(itemView) {
            tvSongName.text = postMusicItem.songName
            tvSongName.visibility = if (postMusicItem.songName.isEmpty()) View.GONE else View.VISIBLE
            tvArtistName.text = postMusicItem.artistName
            tvArtistName.visibility = if (postMusicItem.artistName.isEmpty()) View.GONE else View.VISIBLE
            // An empty loadSrc hides the download button, so that button is never tapped with an
            // empty source.
            ivLoad.visibility = if (postMusicItem.loadSrc.isEmpty()) View.GONE else View.VISIBLE
            // Held in a local so the listener sends this row's value; the listener itself is
            // replaced on every bind.
            val loadSrc: String = postMusicItem.loadSrc
            ivLoad.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callback.onLoadClick(loadSrc)
                    AnalyticsUtils.sendEvent("megafon2018", "downloadmusicbutton")
                }
            })
            ivPlay.setImageResource(if (postMusicItem.isPlaying) R.drawable.ic_megafon_pause else R.drawable.ic_megafon_play)
            ivPlay.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    callback.onPlayClick(postMusicItem)
                    AnalyticsUtils.sendEvent("megafon2018", "playmusicbutton")
                }
            })
            val avatarUrl: String = BaseImageResizer.getUrl("editorpost", postMusicItem.avatarId, 640, 0)
            // The application context ties the request to the app lifecycle rather than a
            // screen's. into() cancels any load left from a previous item when the holder is
            // reused. One drawable covers loading, failure and a null URL.
            GlideApp.with(TntApp.getAppContext())
                    .load(avatarUrl)
                    .fitCenter()
                    .error(R.drawable.no_avatar)
                    .fallback(R.drawable.no_avatar)
                    .placeholder(R.drawable.no_avatar)
                    .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .override(64.toPx(), 64.toPx())
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.toPx())))
                    .into(ivAvatar)
        }
    }
}
