package tech.galvatix.player.internal.core.component

/**
 * Marks a component as timed.
 */
internal interface TimedComponent
