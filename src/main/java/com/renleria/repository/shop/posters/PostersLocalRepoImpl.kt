/*
 * Caches a poster's actor list with BasePersistWorker's get and put, using one key in one book.
 * Reads run as coroutines on this class's own IO-dispatched scope.
 */
package com.renleria.repository.shop.posters

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class PostersLocalRepoImpl : PostersLocalRepo, BasePersistWorker(), CoroutineScope {

    /**
     * The scope belongs to this instance, and every async read started through the actors getter
     * runs in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    companion object {
        private const val BOOK = "book poster actors"
        private const val ACTORS = "poster actors"
    }

    /**
     * Each access starts a new load, so callers should keep the Deferred they get. The empty list
     * is passed as the fallback value.
     */
    override val actors: Deferred<List<PosterActor>>
        get() = async { get(ACTORS, emptyList<PosterActor>(), BOOK) }

    /**
     * The write is not launched on the scope, so it runs on the thread that calls saveActors.
     */
    override fun saveActors(actors: List<PosterActor>) {
        put(ACTORS, actors, BOOK)
    }
}
