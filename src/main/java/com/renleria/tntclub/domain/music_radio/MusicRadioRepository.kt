/*
 * Contract for track info, offered by two Observable methods, and for the server time as an
 * Observable string.
 */
package com.renleria.tntclub.domain.music_radio

import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse

import io.reactivex.Observable

interface MusicRadioRepository {
    fun getTrackInfo(): Observable<TrackInfoResponse>
    fun getTrackInfoWithRetry(): Observable<TrackInfoResponse>
    fun getServerTime(): Observable<String>
}
