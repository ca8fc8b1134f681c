/*
 * Response carrying the client settings item, or null when none was parsed.
 */
package ru.renritec.rutubeapi.network.request.clientSettings

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtClientSettingsResponse(val settings: RtClientSettingsItem? = null) : BaseJsonResponse()
