/*
 * Serializable holder for one linked social account; every field is nullable and defaults to null.
 */
package ru.renritec.rutubeapi.network.request.social

import java.io.Serializable

class RtSocialItem(
    val avatar_url: String? = null,
    val name: String? = null,
    val net: RtSocialNet? = null,
    val uid: String? = null,
    val is_auto_imported: Boolean? = null,
    val has_access_token: Boolean? = null
) : Serializable
