/*
 * A marker item with no data that reports postType 5.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class DividerPost : PostType {

    override val postType: Int get() = 5

}
