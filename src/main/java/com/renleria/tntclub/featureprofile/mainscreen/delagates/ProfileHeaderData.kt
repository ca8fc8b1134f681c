/*
 * Holds the header row's avatar id, name, city and two click callbacks, plus a fixed action string
 * passed to userDataClick; postType 1 tags it. equals, hashCode and toString are written by hand
 * over all six values, including the two callbacks. Equality therefore also depends on how those
 * function objects compare, not just on the displayed text.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import com.renleria.tntclub.domain.entity.PostType

class ProfileHeaderData(val avatar: String, val userName: String, val userCity: String, val imageClick: (avatar: String) -> Unit,
                        val userDataClick: (action: String) -> Unit) : PostType {

    val action = "open passmedia web view"

    override val postType: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileHeaderData) return false
        return avatar == other.avatar &&
                userName == other.userName &&
                userCity == other.userCity &&
                imageClick == other.imageClick &&
                userDataClick == other.userDataClick &&
                action == other.action
    }

    override fun hashCode(): Int {
        var result = avatar.hashCode()
        // The 31-multiplier hash folds the fields in the same order that equals compares them, so
        // equal objects get equal hashes.
        result = result * 31 + userName.hashCode()
        result = result * 31 + userCity.hashCode()
        result = result * 31 + imageClick.hashCode()
        result = result * 31 + userDataClick.hashCode()
        result = result * 31 + action.hashCode()
        return result
    }

    override fun toString(): String =
            "ProfileHeaderData(avatar=$avatar, userName=$userName, userCity=$userCity, imageClick=$imageClick, " +
                    "userDataClick=$userDataClick, action=$action)"
}
