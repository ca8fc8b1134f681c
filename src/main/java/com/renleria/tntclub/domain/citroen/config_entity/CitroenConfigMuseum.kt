/*
 * Museum section content; a plain class, so instances compare by reference.
 */
package com.renleria.tntclub.domain.citroen.config_entity

class CitroenConfigMuseum (
    val factsButtonTitle: String,
    val items: List<CitroenConfigMuseumItem>
)
