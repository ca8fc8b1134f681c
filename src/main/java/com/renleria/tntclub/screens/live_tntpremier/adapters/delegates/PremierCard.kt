/*
 * Mutable card data; image, url and defaultPixel all default to empty strings.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

data class PremierCard(var image: String = "", var url: String = "", var defaultPixel: String = "")
