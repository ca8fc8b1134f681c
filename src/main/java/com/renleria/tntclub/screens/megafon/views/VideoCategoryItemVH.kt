/*
 * Shows one video inside a category with its title, relative date, duration and preview. Taps
 * publish the bound item's intent model to MegafonVideoCategoryAdapter's static
 * itemClickSubscriber, which every row shares, rather than to a per-holder callback.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonVideoCategoryAdapter
import com.renleria.tntclub.screens.megafon.helpers.MegafonVideoGlideHelper
import com.renleria.tntclub.screens.megafon.models.PostVideoItem

import kotlinx.android.synthetic.main.megafon_category_video.view.*

class VideoCategoryItemVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_category_video) {

    // Set on every bind and read at tap time; it stays null until the first bind.
    private var intentModel: PostVideoItem.IntentModel? = null

    init {
        // Registered once per holder. It reads the field when tapped, so it sends the model from
        // the most recent bind, and a null model makes the tap do nothing.
        this.itemView.setOnClickListener({
            val intentModel = this.intentModel
            if (intentModel != null) {
                MegafonVideoCategoryAdapter.itemClickSubscriber.onNext(intentModel)
            }
        })
    }

    override fun bind(item: PostType) {
        val postVideoItem = item as PostVideoItem
        itemView.run {
            intentModel = postVideoItem.intentModel
            tvTitle.text = postVideoItem.title

            tvDate.text = postVideoItem.relativeDate

            tvDuration.text = postVideoItem.duration
            // GONE takes no layout space, so an empty duration leaves no blank label.
            tvDuration.visibility = if (postVideoItem.duration.length > 0) View.VISIBLE else View.GONE
            val preview = postVideoItem.preview
            MegafonVideoGlideHelper.load(preview, ivPreview)
        }
    }
}
