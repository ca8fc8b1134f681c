package com.renleria.tntclub.screens.video.domain.contract

import com.renleria.tntclub.screens.video.domain.model.MainVideoModel
import io.reactivex.Single

/** The video tab's content and the link that plays one video. */
interface VideoUseCase {

    fun buildVideoLink(id: String, title: String): String

    fun getVideo(): Single<MainVideoModel>
}
