/*
 * Header row item with text and an image string, postType 1; the no-argument form sets both empty.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostTntPremierHeaderItem(val text: String, val image: String) : PostType {
    constructor() : this("", "")

    override val postType: Int
        get() = 1
}
