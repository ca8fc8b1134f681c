/*
 * Request body holding the single persons query that loadPersons sends.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.domain.config.models.RequestParams

class PersonsParams(
    val persons: RequestParams
)
