package com.renleria.tntclub.screens.stars.core.repository

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem

/** The last loaded stars, kept for the offline list and the search. */
class StarsPersistWorker : BasePersistWorker() {

    fun saveStarListItems(items: Array<StarListItem>) = put(STARS_KEY, items)

    /** Empty until a list was saved. */
    fun getStarListItems(): Array<StarListItem> = get<Array<StarListItem>?>(STARS_KEY) ?: emptyArray()

    companion object {
        private const val STARS_KEY = "stars_list"
    }
}
