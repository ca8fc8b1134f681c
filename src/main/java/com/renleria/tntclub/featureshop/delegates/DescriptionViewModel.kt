/*
 * Description row holding plain text; blank text hides its row.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class DescriptionViewModel(val description: String) : PostType {
    override val postType: Int = 11
}
