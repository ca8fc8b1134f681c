/*
 * Holds only a nested ScreenConfig value type that pairs a PlayerType with a screen width and a
 * default height.
 */
package com.renleria.tntclub.domain.liveshow

import com.renleria.tntclub.domain.config.models.PlayerType

class GetPlayerHeightUseCase {

    data class ScreenConfig(
            val playerType: PlayerType,
            val screenWidth: Int,
            val defaultHeight: Int
    )

}
