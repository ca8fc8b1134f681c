/*
 * Request body that sends a conformity game's id and its error count.
 */
package com.renleria.repository.citroen.api.models

data class CitroenFindConformityRequest(
        val id: String,
        val errors: Int
)
