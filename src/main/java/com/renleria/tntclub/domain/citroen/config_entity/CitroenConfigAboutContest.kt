/*
 * Holds the about-contest screen's button texts, header image reference and list of items.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigAboutContest(
    val btnRulesText: String,
    val btnStartText: String,
    val headerImageId: String,
    val listItems: List<CitroenConfigAboutContestItem>
)
