/*
 * Passes the repository's PlayerType straight through on each execute call, with no caching or
 * transformation.
 */
package com.renleria.tntclub.domain.liveshow

import com.renleria.tntclub.domain.config.models.PlayerType

class GetPlayerTypeUseCase(private val liveShowRepository: LiveShowRepository) {

    fun execute(): PlayerType = liveShowRepository.getPlayerType()

}
