/*
 * Holds one profile row's image and text resource ids, its click callback and an optional action
 * string.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

data class ProfileAppData(
    val imageId: Int,
    val desc: Int,
    val click: (String) -> Unit,
    val action: String?
) : PostType {
    override val postType: Int
        get() = 33
}
