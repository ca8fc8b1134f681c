package com.renleria.tntclub.common.image_loader

/** URLs of images on the media hosting that the config names. */
interface MediahostingUrlProvider {
    fun getBaseUrl(): String
    fun createUrlById(id: String, suffix: String, displayWidth: Int, displayHeight: Int): String
}
