/*
 * Pairs a game id with its count of correct answers.
 */
package com.renleria.repository.citroen.api.models

data class GamesResult (
        val id: String,
        val correct: Int
)
