package tech.galvatix.player.internal.feature.caption

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Обработчик ошибок загрузки сабмов
 */
internal class CaptionErrorLoadListenerImpl(
    private val captionParser: CaptionParser,
    private val trackSelector: DefaultTrackSelector,
    private val playerPreference: PlayerPreferences,
    private val componentEventManager: ComponentEventManager
) : CaptionErrorLoadListener {

    override fun onCaptionLoadError(captionTitle: String?) {
        if (playerPreference.activeCaption?.title == captionTitle) {
            // When no cleared builder is available this returns early, so the track selection
            // stays, the preference stays, and event CAPTION_LOAD_ERROR is not sent.
            val paramsBuilder = captionParser.getClearedParamBuilderByType(C.TRACK_TYPE_TEXT) ?: return
            trackSelector.setParameters(paramsBuilder)
            playerPreference.activeCaption = null
        }
        componentEventManager.notify(
            ComponentEvents.CAPTION_LOAD_ERROR,
            EventBundle().apply {
                // Key CAPTIONS holds the title; CaptionComponent reads it to mark that caption as
                // failed.
                put(EventBundleExtras.CAPTIONS, captionTitle)
            }
        )
    }
}
