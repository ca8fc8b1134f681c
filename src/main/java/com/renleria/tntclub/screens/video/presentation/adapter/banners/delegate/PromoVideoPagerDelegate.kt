/*
 * Creates PromoViewHolder pages for posts of Type.PROMO; all promo pages share
 * featuredClickListener and push the tapped promo's url into it.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.content.Context
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.domain.entity.PostType

class PromoVideoPagerDelegate : PagerDelegate {

    override val id: Int
        get() = Type.PROMO

    override fun createViewHolder(context: Context): BasePagerVH<PostType> {
        return PromoViewHolder(context)
    }

    companion object {
        val featuredClickListener = ViewHolderListener<String>()
    }

}
