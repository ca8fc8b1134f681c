/*
 * Request body that sends a find-the-pair game's id and its time in seconds.
 */
package com.renleria.repository.citroen.api.models

data class CitroenFindThePairResultsRequest(
        val id: String,
        val seconds: Int
)
