/*
 * Ids that delegates, holders and posts share to pair each post with its holder.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

object Type {
    val AD = 0
    val PROMO = 1
}
