package ru.renritec.rutubeapi.network.request.search

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/** Video search suggestions for a query. */
class RtSearchAutocompleteResponse(val results: List<RtAutocompleteResult>? = null) : BaseJsonResponse()
