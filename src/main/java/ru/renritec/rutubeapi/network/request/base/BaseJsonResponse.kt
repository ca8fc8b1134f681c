package ru.renritec.rutubeapi.network.request.base

/** A response parsed from a JSON body by Gson (see BaseJsonRequest). */
open class BaseJsonResponse : BaseResponse()
