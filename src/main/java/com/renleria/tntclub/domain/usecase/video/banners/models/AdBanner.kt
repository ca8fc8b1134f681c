/*
 * An ad's key-value parameters together with the id of its block.
 */
package com.renleria.tntclub.domain.usecase.video.banners.models

class AdBanner(
	val parameters: Map<String, String>,
	val blockId: String,
)
