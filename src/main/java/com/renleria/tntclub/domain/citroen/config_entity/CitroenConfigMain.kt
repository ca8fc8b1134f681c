/*
 * Main screen content: a title, a header image reference and the menu items.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigMain(
    val title: String,
    val headerImageId: String,
    val menuItems: List<CitroenConfigMainMenuItem>
)
