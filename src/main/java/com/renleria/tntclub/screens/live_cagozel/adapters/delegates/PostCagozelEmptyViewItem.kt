/*
 * List item of postType 17 for an empty state, holding a CagozelEmptyViewType plus title and
 * subtitle texts, with an optional button title.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostCagozelEmptyViewItem : PostType {

    val itemType: CagozelEmptyViewType?
    val title: String?
    val subtitle: String?
    val buttonTitle: String?

    constructor(
        itemType: CagozelEmptyViewType?,
        title: String?,
        subtitle: String?
    ) {
        this.itemType = itemType
        this.title = title
        this.subtitle = subtitle
        // The three-argument constructor always leaves buttonTitle null, so callers that need a
        // button must use the four-argument form.
        this.buttonTitle = null
    }

    constructor(
        itemType: CagozelEmptyViewType?,
        title: String?,
        subtitle: String?,
        buttonTitle: String?
    ) {
        this.itemType = itemType
        this.title = title
        this.subtitle = subtitle
        this.buttonTitle = buttonTitle
    }

    override val postType: Int get() = 17
}
