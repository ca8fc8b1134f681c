package com.renleria.repository.liveshow

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.LiveShow
import com.renleria.tntclub.domain.config.models.PlayerType
import com.renleria.tntclub.domain.liveshow.LiveShowRepository

class LiveShowRepositoryImpl(private val configRepository: ConfigRepository) : LiveShowRepository {

    /**
     * Null config values fall back to an empty page and RENRITEC, and every access reads
     * configRepository afresh.
     */
    override fun getEmbedPage(): String =
        configRepository.embedPage ?: ""

    override fun getLiveShow(): LiveShow =
        configRepository.liveShow ?: LiveShow(PlayerType.RENRITEC)

    override fun getPlayerType(): PlayerType =
        configRepository.playerType ?: PlayerType.RENRITEC
}
