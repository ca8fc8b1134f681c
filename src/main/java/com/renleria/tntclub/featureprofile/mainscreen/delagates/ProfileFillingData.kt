/*
 * Carries the nullable progress for the filling row, tagged with postType 30.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

data class ProfileFillingData(
        val progress: Int?
) : PostType {
    override val postType: Int
        get() = 30
}
