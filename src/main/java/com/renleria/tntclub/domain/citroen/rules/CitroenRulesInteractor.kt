/*
 * Holds the Citroen repository and analytics for rules logic; the class declares no body.
 */
package com.renleria.tntclub.domain.citroen.rules

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository

class CitroenRulesInteractor(
    private val citroenRepository: CitroenRepository,
    private val analytics: Analytics
)
