/*
 * Carries no data; it only reports postType 4, the same as PostButton.
 */
package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

class PostAsk : PostType {
    override val postType: Int get() = 4
}
