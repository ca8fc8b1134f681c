package ru.renritec.rutubeplayer.player.stats

/** The app's analytics, told when a player statistics event of the options fires. */
interface IPlayerStatsAnalyticsSender {
    fun sendEvent()
}
