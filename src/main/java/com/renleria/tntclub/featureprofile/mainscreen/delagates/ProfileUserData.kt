/*
 * Holds a profile field of post type 32: a string resource id, its text, and an optional click
 * callback with an action label.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

data class ProfileUserData(val description: Int, val userData: String, val passMediaClick: ((data: String, action: String?) -> Unit)? = null,
                           val action: String? = "save passmedia to clip board"): PostType {
    override val postType: Int
        get() = 32
}
