package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

/**
 * An actor to choose for a poster: the face image and the name.
 */
data class ActorViewItem(val actorId: Int, val imageId: String, val title: String) : PostType {
    override val postType: Int = 944656
}
