/*
 * Reads museum content through the Citroen repository's config: the facts button title and the
 * list of items, each looked up on every call without changes.
 */
package com.renleria.tntclub.domain.citroen.museum.usecase

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigMuseumItem

class CitroenMuseumUseCase(
    private val repository: CitroenRepository,
    private val analytics: Analytics
) {
    fun getInfoBtnTitle(): String {
        return repository.config.museum.factsButtonTitle
    }

    fun getMuseumItems(): List<CitroenConfigMuseumItem> {
        return repository.config.museum.items
    }
}
