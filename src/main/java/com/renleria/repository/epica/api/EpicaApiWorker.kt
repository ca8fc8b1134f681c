/*
 * Thin pass-through over EpicaApi that forwards each call and its arguments unchanged, so callers
 * depend on this class rather than on the Retrofit interface.
 */
package com.renleria.repository.epica.api

import com.renleria.repository.epica.models.EpicaConfig
import com.renleria.repository.epica.models.Participants
import com.renleria.repository.epica.models.Voices
import io.reactivex.Completable
import io.reactivex.Single

class EpicaApiWorker(private val epicaApi: EpicaApi) {

    fun getConfig(config: String): Single<EpicaConfig> = epicaApi.getConfig(config)

    fun loadParticipants(votingName: String): Single<Participants> = epicaApi.loadParticipants(votingName)

    fun loadVoices(token: String, votingId: Int): Single<Voices> = epicaApi.loadVoices(token, votingId)

    /**
     * optionId is sent as the votingOptionId form field.
     */
    fun doVote(token: String, votingId: Int, optionId: Int): Completable = epicaApi.doVote(token, votingId, optionId)

}
