/*
 * Empty reply type for the collection-wide DELETE, adding nothing to BaseJsonResponse.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtNotificationsDeleteAllResponse : BaseJsonResponse()
