/*
 * Shows a person's name and avatar from a PostHero. When the item is clickable, a tap pushes the
 * item to MegafonAskAdapter.heroActionSubscription, cast to PublishSubject. Otherwise the click
 * listener is cleared, so the row does not react to taps.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.core.profile.AvatarGlideHelper
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonAskAdapter
import com.renleria.tntclub.screens.megafon.models.PostHero
import io.reactivex.subjects.PublishSubject

class MegafonHeroVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_hero) {

    override fun bind(item: PostType) {
        item as PostHero

        itemView.findViewById<TextView>(R.id.tvName).text = item.name
        AvatarGlideHelper.getInstance().loadAvatar(itemView.findViewById<ImageView>(R.id.ivAvatar), item.avatar)

        // The listener is cleared in the non-clickable case so that a recycled holder cannot still
        // send the item it showed before.
        if (item.clickable) {
            itemView.setOnClickListener {
                (MegafonAskAdapter.heroActionSubscription as PublishSubject<PostType>).onNext(item)
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

}
