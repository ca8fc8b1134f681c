/*
 * Groups the config's four links as plain strings with no URL checking.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigLinks(
    val rulesJsonUrl: String,
    val rulesHtmlUrl: String,
    val testdriveLink: String,
    val aboutCitroenLink: String
)
