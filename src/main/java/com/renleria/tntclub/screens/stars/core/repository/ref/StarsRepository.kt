/*
 * Gets the star list from the network and saves it through the persist worker, or reads the saved
 * list back. loadPersons requests and saves on the io scheduler and delivers on the main thread;
 * getPersons sets no scheduler.
 */
package com.renleria.tntclub.screens.stars.core.repository.ref

import com.renleria.tntclub.screens.stars.core.repository.StarsPersistWorker
import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StarsRepository(private val starsApiWorker: StarsApiWorker,
                      private val starsPersistWorker: StarsPersistWorker) {

    private lateinit var persons: Single<List<StarListItem>>

    fun loadPersons(): Single<List<StarListItem>> {
        // Once persons is assigned, that Single is returned instead of a new request.
        if (!::persons.isInitialized) {
            return starsApiWorker.getPersons()
                    .map {
                        // The save runs inside map on the io thread; a save exception reaches
                        // subscribers as onError.
                        starsPersistWorker.saveStarListItems(it)
                        return@map it.toList()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
        return persons
    }

    fun getPersons(): Single<Array<StarListItem>> =
             Single.fromCallable {
                return@fromCallable starsPersistWorker.getStarListItems()
            }
}
