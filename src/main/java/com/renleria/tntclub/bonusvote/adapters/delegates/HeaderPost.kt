/*
 * Carries one image id string as a PostType entry that always reports the fixed type code 1.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class HeaderPost(val imageId: String): PostType {
    override val postType: Int
        get() = 1
}
