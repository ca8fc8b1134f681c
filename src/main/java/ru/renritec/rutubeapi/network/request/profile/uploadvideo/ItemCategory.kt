/*
 * A serializable upload category whose display text is only its name.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import java.io.Serializable

class ItemCategory(val id: Int? = null, val name: String? = null): Serializable {
    override fun toString(): String {
        // A null name renders as the text "null".
        return "$name"
    }
}
