/*
 * Sealed game-state hierarchy for find-the-pair, with ActiveGame as its only subtype.
 */
package com.renleria.tntclub.domain.citroen.find_the_pair.entities

sealed class GameState {

    /**
     * Fields start null or zero; private setters leave them read-only outside this class.
     */
    class ActiveGame : GameState() {
        var cells: List<Any>? = null
            private set

        var currHeartCount: Int = 0
            private set

        var maxHeartCount: Int = 0
            private set

        var timeMs: Long = 0
            private set

        var activityId: String? = null
            private set
    }

}
