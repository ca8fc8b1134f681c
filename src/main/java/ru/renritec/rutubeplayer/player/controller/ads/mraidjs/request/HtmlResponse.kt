/*
 * Holds a fetched page's body text, which stays empty until parsing sets it.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs.request

import ru.renritec.rutubeapi.network.request.base.BaseResponse

internal class HtmlResponse : BaseResponse() {
    var content: String = ""
}
