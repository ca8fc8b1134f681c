package com.renleria.tntclub.screens.video.domain

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel

import io.reactivex.Single
import java.net.URLEncoder

class VideoUseCaseImpl(private val videoRepository: VideoRepository,
                       private val configRepository: ConfigRepository,
                       private val registrationRepository: RegistrationRepository)
    : VideoUseCase {

    /**
     * The config domain is read per call and must end with "/", since "video/" is appended
     * directly. Domain D, id "42" and title "Pilot" give D + "video/42?_title=Pilot&sleep=false".
     * The id is inserted as given; the title is URL-encoded ("Pilot & Co" gives "Pilot+%26+Co").
     */
    override fun buildVideoLink(id: String, title: String): String {
        return (
                configRepository.getConfig().domain +
                        "video/" +
                        id +
                        "?_title=" +
                        URLEncoder.encode(title, "UTF-8") +
                        "&sleep=false"
                )
    }

    override fun getVideo(): Single<MainVideoModel> {
        return videoRepository.getVideo(configRepository.getConfig().videoMain, registrationRepository.token.orEmpty())
    }
}
