/*
 * Name of the ad system, with an optional version string.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal class AdSystem(val version: String?, val content: String)
