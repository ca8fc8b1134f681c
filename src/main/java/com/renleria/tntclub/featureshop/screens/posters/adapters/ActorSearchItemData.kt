/*
 * One actor search result: id, name, photo id, and the range of the name shown bold.
 */
package com.renleria.tntclub.featureshop.screens.posters.adapters

data class ActorSearchItemData(
        val suitabilityStart: Int,
        val suitabilityEnd: Int,
        val actorId: Int,
        val actorName: String,
        val actorPhotoId: String
)
