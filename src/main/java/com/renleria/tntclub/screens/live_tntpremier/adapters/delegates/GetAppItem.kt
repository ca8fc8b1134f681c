/*
 * Holds an optional store and link, both null unless given.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.live_tntpremier.interactor.StoreEnum

class GetAppItem(
    val store: StoreEnum? = null,
    val link: String? = null
)
