/*
 * Row item wrapping social section data, identified by postType 4.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostTntPremierFooterItem(val socialSectionData: SocialSectionData) : PostType {
    override val postType: Int
        get() = 4
}
