/*
 * Holds the whole contest config as one value whose sections default to empty strings and lists,
 * so a config built with no arguments has every section present but blank.
 */
package com.renleria.tntclub.domain.citroen.config_entity

/**
 * Equality compares sections by value except museum, whose class is not a data class and so
 * compares by reference.
 */
data class CitroenConfig(
    val main: CitroenConfigMain = CitroenConfigMain("", "", listOf()),
    val aboutContest: CitroenConfigAboutContest = CitroenConfigAboutContest("", "", "", listOf()),
    val onBoarding: CitroenConfigOnBoarding = CitroenConfigOnBoarding("", "", "", ""),
    val dialogs: List<CitroenDialog> = listOf(),
    val quiz: CitroenConfigQuiz = CitroenConfigQuiz(),
    val museum: CitroenConfigMuseum = CitroenConfigMuseum("", listOf()),
    val links: CitroenConfigLinks = CitroenConfigLinks("", "", "", ""),
    val quizOnBoarding: CitroenQuizOnBoarding = CitroenQuizOnBoarding("", "", "", "", "", ""),
    val sharing: CitroenConfigSharing = CitroenConfigSharing("", "", "", "", "", "")
)
