package ru.renritec.rutubeapi.network.request.jsconfig

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtAuthOptionsResponse(val country: String? = null,
                            val restore_options: List<AuthType>? = null,
                            val auth_options: List<AuthType>? = null) : BaseJsonResponse() {


    /**
     * Constant names must match the server's values, hence the lowercase renritec.
     */
    enum class AuthType { renritec }
}
