package com.renleria.tntclub.domain.shop.posters

import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import kotlinx.coroutines.Deferred

/**
 * The actors of the poster last opened; they arrive as a Deferred, so callers must await it.
 */
interface PostersLocalRepo {
    val actors: Deferred<List<PosterActor>>

    fun saveActors(actors: List<PosterActor>)
}
