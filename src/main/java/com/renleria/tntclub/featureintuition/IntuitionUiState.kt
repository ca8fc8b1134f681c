/*
 * Holds what the screen renders: an optional banner id and post list.
 */
package com.renleria.tntclub.featureintuition

import com.renleria.tntclub.domain.entity.PostType

class IntuitionUiState(
    val bannerId: String?,
    val items: List<PostType>?
)
