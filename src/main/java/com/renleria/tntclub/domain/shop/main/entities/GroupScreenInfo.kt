/*
 * Carries a group screen's title, description, image id and its list of product groups.
 */
package com.renleria.tntclub.domain.shop.main.entities

class GroupScreenInfo(
        val title: String,
        val description: String,
        val imageId: String,
        val groups: List<ProductGroup>
)
