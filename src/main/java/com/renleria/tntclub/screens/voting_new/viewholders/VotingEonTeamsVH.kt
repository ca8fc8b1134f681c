/*
 * Shows two coaches side by side in a voting row. bind casts the generic post item to
 * VotingEonTeamsModel and fills the first and second title and image views from the first two
 * entries of its coaches list, loading each image by ID through the ImageLoader.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingEonTeamsModel
import kotlinx.android.synthetic.main.vh_eon_coaches.view.*

class VotingEonTeamsVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.vh_eon_coaches) {
    // Must be assigned before bind runs; reading this lateinit property unset throws.
    lateinit var imageLoader: ImageLoader

    override fun bind(item: PostType) {
        item as VotingEonTeamsModel
        with(itemView) {
            // The coaches list needs at least two entries, since a shorter one throws on the
            // index. A null title or image ID leaves that view as it was.
            val coachFirst = item.coaches[0]
            coachFirst.title?.let { tvEonCoachFirstTitle.text = it }
            coachFirst.imageId?.let { imageId ->
                imageLoader.byImageId(imageId = imageId, group = ImageGroup.PROMOHEADER, width = 360)
                        .setTransformStrategy(Transform.FitCenter)
                        .into(ivEonCoachFirstIcon)
            }
            val coachSecond = item.coaches[1]
            coachSecond.title?.let { tvEonCoachSecondTitle.text = it }
            coachSecond.imageId?.let { imageId ->
                imageLoader.byImageId(imageId = imageId, group = ImageGroup.PROMOHEADER, width = 360)
                        .setTransformStrategy(Transform.FitCenter)
                        .into(ivEonCoachSecondIcon)
            }
        }
    }
}
