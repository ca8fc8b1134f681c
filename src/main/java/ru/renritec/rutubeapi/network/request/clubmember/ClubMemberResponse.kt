/*
 * Carries the per-field messages a club member request can return. The getters give the first
 * message listed for name or birthdate, or null.
 */
package ru.renritec.rutubeapi.network.request.clubmember

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class ClubMemberResponse(
    val errors: Map<String, List<String>>? = null
) : BaseJsonResponse() {

    val errorName: String? get() = errors?.get("name")?.get(0)?.takeIf {errors?.get("name")?.get(0) != null }

    val errorBirthdate: String? get() = errors?.get("birthdate")?.get(0)?.takeIf {errors?.get("birthdate")?.get(0) != null }
}
