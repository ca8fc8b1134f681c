/*
 * Immutable holder for the onboarding screen's header image id, description and two button labels.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigOnBoarding(
        val headerImageId: String,
        val mainDescription: String,
        val startButtonText: String,
        val rulesButtonText: String
)
