package com.renleria.tntclub.systemdata

/**
 * The injectable face of ImageUtils.kt (AvatarImageResizerKt reads maxTextureSize from an
 * instance); utils.ImageUtils calls the static getMaxTextureSize.
 */
class ImageUtilsKt {

    @get:JvmName("maxTextureSize")
    val maxTextureSize: Int
        get() = com.renleria.tntclub.systemdata.getMaxTextureSize()

    companion object {
        @JvmStatic
        fun getMaxTextureSize(): Int = com.renleria.tntclub.systemdata.getMaxTextureSize()
    }
}
