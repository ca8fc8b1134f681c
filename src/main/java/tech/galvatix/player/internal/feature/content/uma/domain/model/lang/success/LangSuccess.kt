package tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success

/**
 * Audio tracks of an option.
 */
interface LangSuccess {
    val audioTrack: List<AudioTrack>?
}
