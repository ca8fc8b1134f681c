/*
 * Marker item for the header row, always reporting post type 1.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model

import com.renleria.tntclub.domain.entity.PostType

class PostCategoriesAllItemsHeader : PostType {

    override val postType: Int get() {
        return 1
    }
}
