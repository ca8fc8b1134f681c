/*
 * Immutable offer entry for toolbar search results, a ToolbarSearchItem subtype carrying an id, a
 * name, a favicon and a deeplink.
 */
package com.renleria.tntclub.screens.loyalty.data.model

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem

data class OffersSearchItem(
    val id: Int,
    val name: String,
    val favicon: String,
    val deeplink: String
) : ToolbarSearchItem()
