/*
 * Title row item, postType 10, carrying the title and the isBckgTransparent flag.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostTntPremierTitleItem(val title: String,
                              val isBckgTransparent: Boolean) : PostType {
    override val postType: Int
        get() = 10
}
