/*
 * Row item holding an optional list of ShareIcon entries, postType 14.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class PostTntpremierShareIcons(val items: List<ShareIcon>? = null) : PostType {
    override val postType: Int
        get() = 14
}
