package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * An empty row that SpacingDelegate draws: a space of some height or width, or a filler.
 */
sealed class Gap : PostType {
    override val postType: Int = 17
}
