package com.renleria.tntclub.common.image_loader

/** Image groups of the media hosting; the lower-case name is the group in image URLs. */
enum class ImageGroup {
    PROMOHEADER,
    VIDEOPROMO,
    VOTING;

    override fun toString(): String = name.lowercase()
}
