/*
 * Divider row; the default isSimple false keeps its circle visible.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class DividerViewModel(val isSimple: Boolean = false) : PostType {
    override val postType: Int = 5
}
