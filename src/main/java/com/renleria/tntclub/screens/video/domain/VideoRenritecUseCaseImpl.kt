/*
 * Builds embed links by appending the video id to a fixed prefix, and fetches the main video
 * through VideoRepository using the configured videoMain value and the registration token.
 */
package com.renleria.tntclub.screens.video.domain

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.screens.video.domain.model.MainVideoModel

import io.reactivex.Single

class VideoRenritecUseCaseImpl(private val videoRepository: VideoRepository,
                             private val configRepository: ConfigRepository,
                             private val registrationRepository: RegistrationRepository)
    : VideoUseCase {
    private val renritecDomain = "https://renritec.ru/play/embed/"
    /**
     * The title is unused; id "42" gives the prefix followed by "42", with the id left unencoded.
     */
    override fun buildVideoLink(id: String, title: String): String {
        return renritecDomain + id
    }

    override fun getVideo(): Single<MainVideoModel> {
        // A null token is passed as an empty string.
        return videoRepository.getVideo(configRepository.getConfig().videoMain, registrationRepository.token.orEmpty())
    }
}
