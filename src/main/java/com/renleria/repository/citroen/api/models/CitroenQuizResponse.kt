/*
 * Quiz payload whose questions are untyped, so each element arrives in whatever generic form the
 * parser picks.
 */
package com.renleria.repository.citroen.api.models

data class CitroenQuizResponse(
        val questions: List<Any>?
)
