package tech.galvatix.player.pub.statistic

/**
 * Receives player events (codes of [UmaPlayerEvents]) with their [EventBundle].
 */
fun interface EventListener {

    fun onEvent(event: Int, data: EventBundle?)
}
