/*
 * JSON shape of the profile patch body, holding name and description.
 */
package ru.renritec.rutubeapi.network.request.profile

class RtPatchProfileRequestModel(
    val name: String? = null,
    val description: String? = null
)
