package com.renleria.tntclub.screens.video.domain.contract

import com.renleria.tntclub.screens.video.domain.model.MainVideoModel

import io.reactivex.Single

/**
 * The main video page of the config, and the link that plays one video.
 */
interface VideoUseCase {
    fun buildVideoLink(id: String, title: String): String

    fun getVideo(): Single<MainVideoModel>
}
