package tech.galvatix.player.pub.component

/**
 * A part of the player that the component controller registers: what it gets depends on the other
 * interfaces it implements ([PlayerHolder], [PlayerEventListener], [VisualComponent], ...).
 */
interface Component
