/*
 * One about-contest list entry: a description plus two icon references as strings.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigAboutContestItem(
    val description: String,
    val mainIconResNameOrImageId: String,
    val iconResNameOrImageId: String
)
