/*
 * Response carrying an optional list of product items, null when absent.
 */
package ru.renritec.rutubeapi.network.request.mediaproduct

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtProductsResponse(
    val products: List<RtProductItem>? = null
) : BaseJsonResponse()
