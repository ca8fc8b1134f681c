/*
 * Describes the edit button row: a label string resource, a click callback, and an action string
 * that falls back to a fixed text when omitted.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import androidx.annotation.StringRes
import com.renleria.tntclub.domain.entity.PostType

data class ProfileEditData(
    @StringRes val description: Int,
    val click: (String) -> Unit,
    val action: String = "open passmedia web view"
) : PostType {
    override val postType: Int
        get() = 31
}
