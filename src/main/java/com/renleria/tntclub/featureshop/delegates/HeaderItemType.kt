/*
 * List item carrying the image id for a header row.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

class HeaderItemType(val imageId: String) : PostType {
    override val postType: Int = 3
}
