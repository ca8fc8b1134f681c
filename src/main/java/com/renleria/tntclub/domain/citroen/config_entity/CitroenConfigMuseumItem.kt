package com.renleria.tntclub.domain.citroen.config_entity

/**
 * One museum entry's texts, image, colour and link; a plain class, so instances compare by
 * reference.
 */
class CitroenConfigMuseumItem (
    val imageId: String,
    val mainTitle: String,
    val secondTitle: String,
    val backgroundColor: String,
    val description: String,
    val buttonTitle: String,
    val museumItemUrl: String
)
