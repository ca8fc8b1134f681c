package tech.galvatix.player.pub.config

/**
 * Marks an Int that is a mask of the player's elements: the flags of
 * [tech.galvatix.player.pub.component.MutableElement].
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class Element
