/*
 * Holds the footer's string resource ids, email, year and click callback, tagged with postType 4;
 * as a data class, its equality includes the callback.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import androidx.annotation.StringRes

import com.renleria.tntclub.domain.entity.PostType

data class ProfileFooter(
        @StringRes val copyright: Int,
        @StringRes val helpingInfo: Int,
        val email: String?,
        val year: Int,
        val click: () -> Unit
) : PostType {
    override val postType: Int
        get() = 4
}
