package com.renleria.tntclub.screens.stars.core.repository

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem

/**
 * Keeps the last loaded stars list on disk; an empty array before the first load.
 */
class StarsPersistWorker : BasePersistWorker() {

    fun getStarListItems(): Array<StarListItem> = get(STARS_KEY, emptyArray<StarListItem>())

    fun saveStarListItems(items: Array<StarListItem>) {
        put(STARS_KEY, items)
    }

    companion object {
        private const val STARS_KEY = "stars_list"
    }
}
