/*
 * Shows a ProfilePromotionData item as a description text plus an info icon, and tapping either
 * one calls the item's componentClick. bind casts the item, so only ProfilePromotionData items may
 * reach this delegate. Listeners are replaced on each bind, so a recycled holder calls the current
 * item's callback.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R

class ProfilePromotionAdapterDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return ProfilePromotionVH(parent)
    }

    inner class ProfilePromotionVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_promotion_holder) {

        override fun bind(data: PostType) {
            val profilePromotionData = data as ProfilePromotionData
            itemView.apply {

                // TODO как обработать ссылку?
                findViewById<AppCompatTextView>(R.id.tvProfilePromotionDesc).text = profilePromotionData.description
                findViewById<AppCompatTextView>(R.id.tvProfilePromotionDesc).setOnClickListener { profilePromotionData.componentClick() }
                // The icon and the text share one callback, so a tap on either one acts the same.
                findViewById<AppCompatImageView>(R.id.ivProfilePromotionInfo).setOnClickListener {
                    profilePromotionData.componentClick()
                }
            }
        }
    }
}
