/*
 * Plain class, not a data class, so two instances with equal texts still compare unequal; holds
 * button texts, header image id and three descriptions.
 */
package com.renleria.tntclub.domain.citroen.config_entity

class CitroenQuizOnBoarding(
        val btnRulesText: String,
        val btnStartText: String,
        val headerImageId: String,
        val descriptionQuiz: String,
        val descriptionConformities: String,
        val descriptionFindThePair: String
)
