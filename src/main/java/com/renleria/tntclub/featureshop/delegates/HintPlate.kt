/*
 * Item holding the text for a hint plate row.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class HintPlate(val text: String) : PostType {

    override val postType: Int = 18

}
