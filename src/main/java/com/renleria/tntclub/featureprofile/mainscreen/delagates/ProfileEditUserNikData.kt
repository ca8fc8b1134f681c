/*
 * Describes the nickname edit row: a label string resource, the current text to prefill, an
 * optional action, and a callback that receives the edited text.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import androidx.annotation.StringRes
import com.renleria.tntclub.domain.entity.PostType

data class ProfileEditUserNikData(
    @StringRes val description: Int,
    val userData: String,
    val action: String? = null,
    val textListener: (String) -> Unit
) : PostType {
    override val postType: Int
        get() = 34
}
