/*
 * Copies a builder's URLs, optional date and pub name into read-only request fields, with the
 * count fixed at 40.
 */
package com.renleria.tntclub.screens.feed.domain.models

class FeedRequestModel(
    builder: Builder
) {

    class Builder(val urls: List<String>) {
        val count = 40
        var date: Long? = null
        var pubname: String? = null
    }

    val urls: List<String> = builder.urls
    val count: Int = builder.count
    val dateTo: Long? = builder.date
    val pubName: String? = builder.pubname
}
