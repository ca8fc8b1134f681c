package tech.galvatix.player.pub.component.statistic

/**
 * A statistic counter of the content: its url template is called [count] times (0 - without
 * limit), first at [start] seconds and then every [delay] seconds.
 */
interface Stat {
    val name: String
    val urlTemplate: String?
    val start: Double
    val delay: Double
    val body: String?
    val method: String
    val count: Int
}
