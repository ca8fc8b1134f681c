/*
 * Thin layer over StarsRepository: getPersons reads the saved stars and loadPersons fetches and
 * saves them, both passed through unchanged.
 */
package com.renleria.tntclub.screens.stars.list

import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem
import com.renleria.tntclub.screens.stars.core.repository.ref.StarsRepository

import io.reactivex.Single

class StarsInteractor(private val repository: StarsRepository) {

    fun getPersons(): Single<Array<StarListItem>> = repository.getPersons()

    fun loadPersons(): Single<List<StarListItem>> = repository.loadPersons()

}
