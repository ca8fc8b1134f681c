package com.renleria.tntclub.screens.stars.list.adapter.ref

// Remembers the first visible position of each stars row, keyed by the row id
class StarsScrollManager {

    private val mapContainer = LinkedHashMap<String, Int>()

    /**
     * A row with no saved position starts at 0.
     */
    fun getFirstVisiblePosition(key : String) = mapContainer.get(key) ?: 0

    fun saveFirstVisiblePosition(positionPair: Pair<Int, String>) {
        // A later save for the same row id overwrites the earlier one.
        mapContainer.put(positionPair.second, positionPair.first)
    }

}
