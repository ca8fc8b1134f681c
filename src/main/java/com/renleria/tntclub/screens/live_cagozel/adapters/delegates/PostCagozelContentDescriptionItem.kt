/*
 * List item of postType 10 holding a description and card id; which constructor is called fixes
 * showShare and contentUrl.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostCagozelContentDescriptionItem : PostType {

    val description: String?
    val cardId: String?
    val contentUrl: String?
    val showShare: Boolean?

    constructor(description: String?, cardId: String?) {
        this.showShare = false
        this.description = description
        this.cardId = cardId
        this.contentUrl = null
    }

    /**
     * Only this constructor sets showShare to true, even when contentUrl is passed as null.
     */
    constructor(description: String?, cardId: String?, contentUrl: String?) {
        this.showShare = true
        this.description = description
        this.cardId = cardId
        this.contentUrl = contentUrl
    }

    override val postType: Int get() = 10
}
