/*
 * Stateless list item of postType 19 that carries no data.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

class PostCagozelShadowItem : PostType {

    override val postType: Int
        get() = 19
}
