/*
 * An Endpoint whose scheme defaults to plain http instead of https, and which asks for JSON by
 * sending an Accept: application/json header.
 */
package ru.renritec.rutubeapi.network.endpoint

import ru.renritec.rutubeapi.network.common.SCHEME

class RenritecEndpoint(
    host: String,
    path: String,
    scheme: SCHEME = SCHEME.http,
    extraGetParams: Map<String, String>?
) : Endpoint(host, path, scheme, extraGetParams) {

    /**
     * For callers that have no extra query parameters.
     */
    constructor(host: String, path: String, scheme: SCHEME) : this(host, path, scheme, null)

    override val requiredHeaders: ArrayList<Pair<String, String>>
        get() = arrayListOf("Accept" to "application/json")
}
