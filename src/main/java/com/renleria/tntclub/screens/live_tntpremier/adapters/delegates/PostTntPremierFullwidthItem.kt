/*
 * Row item carrying a list of PremierCard entries, postType 9.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostTntPremierFullwidthItem(val items: List<PremierCard>) : PostType {
    override val postType: Int
        get() = 9
}
