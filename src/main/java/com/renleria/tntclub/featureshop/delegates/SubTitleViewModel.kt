/*
 * Plain data item holding subtitle text, reported with post type 18.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class SubTitleViewModel(
        val title: String
) : PostType {
    override val postType: Int
        get() = 18
}
