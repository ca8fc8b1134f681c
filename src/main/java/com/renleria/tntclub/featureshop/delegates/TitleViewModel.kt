/*
 * Row data for a plain text title, list item type 10.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class TitleViewModel(val title: String) : PostType {
    override val postType: Int = 10
}
