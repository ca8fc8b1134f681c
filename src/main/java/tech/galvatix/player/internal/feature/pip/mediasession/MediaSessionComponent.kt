/*
 * Keeps an Android media session's playback state in step with the player and routes play and
 * pause commands from that session either to the player or, while an advert is showed, to the
 * component event bus. Event CONTENT_LOADED sets up and activates the session from the current
 * state, PLAY and PAUSE events rewrite that state, and ON_DESTROY_VIEW deactivates and releases
 * it. The two advert flags are public vars that the owner updates from outside, and the callback
 * and state checks read them at the moment they run. One shared PlaybackStateCompat.Builder is
 * reused for every state that is published.
 */
package tech.galvatix.player.internal.feature.pip.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Компонент, управляющий [MediaSessionCompat] и обрабатывающий команды воспроизведения и паузы.
 */
internal class MediaSessionComponent(
    var isAdvertPlay: Boolean,
    var isAdvertShowed: Boolean,
    private val mediaSession: MediaSessionCompat,
    private val componentEventManager: ComponentEventManager
) : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Must be assigned before event CONTENT_LOADED or any media-button command arrives; each of those reads it
     * and would throw UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController

    /**
     * Created lazily on first use in initMediaSession. The callback reads isAdvertShowed on each
     * command, not when the object is created, so later flag changes take effect at once.
     */
    private val sessionCallback by lazy {
        object : MediaSessionCompat.Callback() {
            /**
             * While an advert is showed, play and pause commands do not reach the player. They are
             * sent as event CHANGE_ADVERT_PLAY_STATUS with key SHOULD_ADVERT_PLAY set to the wanted play status.
             */
            override fun onPause() {
                when (isAdvertShowed) {
                    false -> playerController.pause()
                    true -> notifyAdvertChangePlayStatus(false)
                }
            }

            override fun onPlay() {
                when (isAdvertShowed) {
                    false -> playerController.play()
                    true -> notifyAdvertChangePlayStatus(true)
                }
            }
        }
    }
    /**
     * A single builder is kept across calls, so the actions set in initMediaSession stay on it and
     * later state updates through getStateBuilder still advertise play, pause and play-pause.
     */
    private val stateBuilder by lazy { PlaybackStateCompat.Builder() }
    /**
     * ON_DESTROY_VIEW is the only event taken from the component bus; the others arrive as player
     * events.
     */
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_DESTROY_VIEW
    )

    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.PLAY,
        UmaPlayerEvents.PAUSE
    )

    /**
     * Reads playerController.isPlaying, so the controller must already be set. Example:
     * isAdvertShowed true and isAdvertPlay false gives STATE_PAUSED even if the player itself is
     * playing.
     */
    private fun initMediaSession(): MediaSessionCompat {
        mediaSession.apply {
            setMediaButtonReceiver(null)
            val state = when {
                (!isAdvertShowed && playerController.isPlaying) -> PlaybackStateCompat.STATE_PLAYING
                (isAdvertShowed && isAdvertPlay) -> PlaybackStateCompat.STATE_PLAYING
                else -> PlaybackStateCompat.STATE_PAUSED
            }
            // Actions are set before the first state is built, so the first published state
            // already offers play and pause.
            stateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            getStateBuilder(state).build()?.let {
                setPlaybackState(it)
            }
            setCallback(sessionCallback)
            // The session is activated last, once its state and callback are in place.
            isActive = true
        }
        return mediaSession
    }

    internal fun notifyAdvertChangePlayStatus(shouldPlay: Boolean) {
        componentEventManager.notify(
            event = ComponentEvents.CHANGE_ADVERT_PLAY_STATUS,
            data = EventBundle().apply {
                // Ключ 31 — признак воспроизведения рекламы
                put(EventBundleExtras.SHOULD_ADVERT_PLAY, shouldPlay)
            }
        )
    }

    private fun releaseMediaSession(): MediaSessionCompat {
        return mediaSession.apply {
            isActive = false
            release()
        }
    }

    /**
     * Called from MediaSessionResolverComponent.setAdvertPlay when the advert play status changes
     * while an advert is showed.
     */
    fun changeMediaState(isPlay: Boolean) {
        // true maps to event PLAY (playing) and false to PAUSE (paused), so both paths share getState.
        changeMediaState(if (isPlay) 11 else 12)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> initMediaSession()
            UmaPlayerEvents.PLAY,
            UmaPlayerEvents.PAUSE -> changeMediaState(event)
            ComponentEvents.ON_DESTROY_VIEW -> releaseMediaSession()
            else -> Unit
        }
    }

    /**
     * Position is always reported as 0 and speed as 1.0, through getStateBuilder.
     */
    private fun changeMediaState(event: Int) {
        mediaSession.setPlaybackState(getStateBuilder(getState(event)).build())
    }

    private fun getStateBuilder(state: Int): PlaybackStateCompat.Builder {
        return stateBuilder.setState(state, 0L, 1.0f)
    }

    /**
     * Only the value 11 gives STATE_PLAYING. Every other value gives STATE_PAUSED.
     */
    private fun getState(event: Int): Int {
        return if (event == 11) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
    }

    companion object {
        /**
         * Also used as the session tag when the resolver creates the MediaSessionCompat.
         */
        internal const val LOG_TAG = "UmaMediaSession"
    }
}
