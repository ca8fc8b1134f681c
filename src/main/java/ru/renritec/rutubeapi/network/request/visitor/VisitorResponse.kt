/*
 * Holds the visitor account fields read from the server and turns the phone_state string into a
 * PhoneStateType. The string must match an enum constant name exactly, and ok and migrated are the
 * only names it accepts.
 */
package ru.renritec.rutubeapi.network.request.visitor

import android.util.Log

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class VisitorResponse(
    val id: Long? = null,
    val is_female: Boolean? = null,
    val birthdate: String? = null,
    val club_params: String? = null,
    val club_params_encrypted: String? = null,
    val has_club_access: Boolean? = null,
    val phone_state: String? = null,
    val avatar_url: String? = null,
    val name: String? = null,
    val email: String? = null
) : BaseJsonResponse() {

    private val TAG by lazy { "VisitorResponse" }

    enum class PhoneStateType {
        ok,
        migrated
    }

    fun getPhoneStateType(): PhoneStateType? {
        // при нераспознанном значении остаётся ok
        var result: PhoneStateType? = PhoneStateType.ok
        try {
            // A null phone_state gives null here, not ok. An unknown string makes valueOf throw
            // before the assignment, so ok is kept and the error is logged.
            result = phone_state?.let { PhoneStateType.valueOf(it) }
        } catch (err: Exception) {
            Log.e(TAG, err.toString())
        }
        return result
    }

}
