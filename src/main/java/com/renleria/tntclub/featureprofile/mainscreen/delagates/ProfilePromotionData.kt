/*
 * Holds a promotion entry of post type 35 whose componentClick hands action, url and title to the
 * supplied click listener.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

data class ProfilePromotionData(val description: String, val url: String, val clickListener: (url: String, eventName: String, title: String) -> Unit, val action: String = "open promotion", val title: String): PostType {
    override val postType: Int
        get() = 35

    fun componentClick() = clickListener(action, url, title)
}
