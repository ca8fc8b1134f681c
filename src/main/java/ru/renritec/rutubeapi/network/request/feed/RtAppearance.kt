/*
 * Plain data holder for optional cover and avatar image strings.
 */
package ru.renritec.rutubeapi.network.request.feed

data class RtAppearance(val cover_image: String? = null, val avatar_image: String? = null)
