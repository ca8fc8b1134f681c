package com.renleria.tntclub.domain.shop.posters

import kotlinx.coroutines.Deferred

/**
 * The actors list is untyped and arrives as a Deferred, so callers must await it.
 */
interface PostersLocalRepo {

    val actors: Deferred<List<Any>>

}
