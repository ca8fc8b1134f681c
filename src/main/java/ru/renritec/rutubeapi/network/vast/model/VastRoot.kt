/*
 * Simple XML model of a VAST root holding its Ad entries and Error texts, with checks that
 * classify the parsed document.
 */
package ru.renritec.rutubeapi.network.vast.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false makes the parser skip elements that have no matching field.
 */
@Root(name = "VAST", strict = false)
class VastRoot {

    /**
     * inline reads repeated Ad children directly under VAST; when there are none, the field stays
     * null.
     */
    @field:ElementList(entry = "Ad", inline = true, required = false)
    var ad: ArrayList<VastAd>? = null

    @field:ElementList(entry = "Error", inline = true, required = false)
    var errors: List<String>? = null

    /**
     * Only the first Ad is checked.
     */
    fun containWrappers(): Boolean {
        return ad?.firstOrNull()?.wrapper != null
    }

    fun isError() = !errors.isNullOrEmpty()

    /** true - ровно одно объявление, без wrapper и с InLine **/
    fun isFinalVast() = ad?.size == 1 &&
            (ad?.getOrNull(0)?.wrapper == null) &&
            ad?.getOrNull(0)?.inLine != null
}
