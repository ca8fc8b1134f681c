/*
 * Shows a video card in the chat list with its title, date, duration and a rounded preview. Taps
 * publish to MegafonChatAdapter.videoClickSubscriber. The intent model is stored at bind time and
 * read by the single listener created in init.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonChatAdapter
import com.renleria.tntclub.screens.megafon.models.PostVideoItem

import kotlinx.android.synthetic.main.megafon_questionare_video.view.*

class VideoQuestionareVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_questionare_video) {

    private var intentModel: PostVideoItem.IntentModel? = null

    init {
        // A tap before any bind, or on an item whose intent model is null, sends nothing.
        this.itemView.setOnClickListener({
            val intentModel = this.intentModel
            if (intentModel != null) {
                MegafonChatAdapter.videoClickSubscriber.onNext(intentModel)
            }
        })
    }

    override fun bind(item: PostType) {
        val postVideoItem = item as PostVideoItem
        with(itemView) {
            intentModel = postVideoItem.intentModel
            tvTitle.text = postVideoItem.title

            // This layout shows the relative date in its description field.
            tvDescription.text = postVideoItem.relativeDate

            tvDuration.text = postVideoItem.duration
            tvDuration.visibility = if (postVideoItem.duration.length > 0) View.VISIBLE else View.GONE
            val preview = postVideoItem.preview
            // The application context ties the request to the app lifecycle, and into() on the
            // same view replaces any earlier request when the holder is reused. One placeholder
            // drawable covers loading, failure and a null preview. The image is center-cropped
            // before its corners are rounded.
            Glide.with(TntApp.getAppContext()).load(preview)
                    .fitCenter()
                    .error(R.drawable.video_error_placeholder)
                    .fallback(R.drawable.video_error_placeholder)
                    .placeholder(R.drawable.video_error_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.toPx())))
                    .into(ivPreview)
        }
    }
}
