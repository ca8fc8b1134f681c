/*
 * Wraps an AdBanner as a PostType item whose postType getter reports Type.AD each time it is read.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.models

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.usecase.video.banners.models.AdBanner
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.Type

class AdVideoPagerPostBanner(val adBanner: AdBanner) : PostType {

    override val postType: Int get() {
        return Type.AD
    }
}
