package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack

/**
 * Receives the audio tracks of a content.
 */
internal interface LangProviderCallback {

    fun onLangFetched(lang: List<AudioTrack>)
}
