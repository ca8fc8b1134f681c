/*
 * Carries one text string as a PostType entry that always reports the fixed type code 3.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class EpicaSecondTitlePost(val text: String): PostType {
    override val postType: Int
        get() = 3
}
