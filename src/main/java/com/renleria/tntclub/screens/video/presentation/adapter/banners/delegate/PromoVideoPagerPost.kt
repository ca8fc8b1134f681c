/*
 * Wraps a Promo as a featured post whose postType selects the promo delegate and holder.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.domain.model.Promo

class PromoVideoPagerPost(val promo: Promo) : PostType {

    override val postType: Int
        get() = Type.PROMO

}
