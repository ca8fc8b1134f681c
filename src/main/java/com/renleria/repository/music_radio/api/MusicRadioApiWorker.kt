/*
 * Fetches the music radio track info and server time, reading each address from ConfigRepository
 * on every call so a newly loaded config is used at once.
 */
package com.renleria.repository.music_radio.api

import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse
import io.reactivex.Observable

/** Music radio requests, at the addresses that the config's music radio section names. */
class MusicRadioApiWorker(
    private val configRepository: ConfigRepository,
    private val musicRadioApi: MusicRadioApi
) {

    /**
     * A missing config, music radio section or URL becomes an empty string, which goes to
     * MusicRadioApi as the address.
     */
    fun getTrackInfo(): Observable<TrackInfoResponse> =
        musicRadioApi.getTrackInfo(configRepository.getConfig()?.tntMusicRadio?.trackInfoUrl.orEmpty())

    fun getServerTime(): Observable<String> =
        musicRadioApi.getServerTime(configRepository.getConfig()?.tntMusicRadio?.serverTimeUrl.orEmpty())
}
