/*
 * Join-us row item with header, caption and button text, postType 11; the no-argument form leaves
 * all three empty.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostTntPremierJoinUsItem(val header: String, val caption: String, val button: String): PostType {
    constructor(): this("", "", "")
    override val postType: Int
        get() = 11
}
