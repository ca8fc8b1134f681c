package ru.renritec.rutubeapi.network.request.phone

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/**
 * POJO для accounts/edit/password/phone/
 */
class RtPhoneChangePasswordResponse ( val message: String? = null,
                                      val success: Boolean? = null) : BaseJsonResponse()
