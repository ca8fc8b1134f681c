/*
 * Immutable pair of a queue id string and an integer index.
 */
package tech.galvatix.player.internal.feature.downloading.model

internal class QueueInfo(val queueId: String, val queueIndex: Int)
