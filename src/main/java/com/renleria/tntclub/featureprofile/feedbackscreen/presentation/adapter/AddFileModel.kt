/*
 * Single shared list item for the add-file tile, reporting postType 1.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter

import com.renleria.tntclub.domain.entity.PostType

object AddFileModel : PostType {
    override val postType: Int
        get() = 1
}
