/*
 * Use case that exposes lambdas over a CitroenRepository: onDestroy clears the repository's domain
 * data, and getCitroenKnowMoreUrl reads a link from its config.
 */
package com.renleria.tntclub.domain.citroen.find_conformity

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository

class CitroenFindConformityUseCase(private val repository: CitroenRepository, private val analytics: Analytics) {

    /**
     * True only when the model's view state is PICKED.
     */
    private val isPicked = { model: ConformityModel -> model.viewState == ConformityModelDomainState.PICKED }

    val onDestroy: () -> Unit = {
        repository.nullifyDomainData()
    }

    val getCitroenKnowMoreUrl: () -> String = {
        repository.config.links.aboutCitroenLink
    }



}
