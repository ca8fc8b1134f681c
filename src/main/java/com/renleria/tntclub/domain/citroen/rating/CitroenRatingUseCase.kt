/*
 * Holds the Citroen repository and analytics for rating logic; the class declares no body.
 */
package com.renleria.tntclub.domain.citroen.rating

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository

class CitroenRatingUseCase(
    private val repository: CitroenRepository,
    private val analytics: Analytics
)
