package tech.galvatix.player.internal.feature.pip.mediasession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Компонент, который создаёт и регистрирует [MediaSessionComponent] и передаёт ему состояние рекламы.
 */
internal class MediaSessionResolverComponent(
    context: Context?,
    private val registerFun: (component: Component) -> Unit,
    private val unregisterFun: (component: Component) -> Unit,
    private val componentEventManager: ComponentEventManager
) : InternalPlayerEventListener {

    /**
     * Held weakly so this component does not keep the context from being collected. If it is gone,
     * no session is created.
     */
    private val weakContext: WeakReference<Context> = WeakReference(context)
    override val componentEvents: IntArray = intArrayOf(
        100131,
        10014,
        10015,
        10004,
        10043,
        10044,
        10046
    )

    private var mediaSessionComponent: MediaSessionComponent? = null
    /**
     * These flags are kept here too, so a component created later starts with the current advert
     * state.
     */
    private var isAdvertShowed = false
    private var isAdvertPlay = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            100131 -> registerMediaSession()
            10004,
            10014,
            10015 -> unregisterMediaSession()
            10043 -> setAdvertShowed(true)
            10044 -> setAdvertShowed(false)
            10046 -> changeAdvertPlayStatus(data)
            else -> Unit
        }
    }

    private fun changeAdvertPlayStatus(data: EventBundle?) {
        // Ключ 31 — признак воспроизведения рекламы
        val isPlay: Boolean? = data?.get(31) as? Boolean
        // A missing key or a non-Boolean value leaves the flag unchanged.
        if (isPlay != null) setAdvertPlay(isPlay)
    }

    private fun unregisterMediaSession() {
        mediaSessionComponent?.let { unregisterFun.invoke(it) }
    }

    private fun registerMediaSession() {
        mediaSessionComponent = weakContext.get()?.let {
            val mediaSession = MediaSessionCompat(it, MediaSessionComponent.LOG_TAG)
            MediaSessionComponent(
                isAdvertPlay,
                isAdvertShowed,
                mediaSession,
                componentEventManager
            ).also { component ->
                registerFun(component)
                // Event 4 is delivered directly after registration, so the session starts from the
                // advert flags passed to the constructor.
                component.onEvent(4, null)
            }
        }
    }

    private fun setAdvertPlay(value: Boolean) {
        isAdvertPlay = value
        mediaSessionComponent?.apply { isAdvertPlay = value }
        // The published state follows advert play status only while an advert is showed. Otherwise
        // only the flag is stored.
        if (isAdvertShowed) mediaSessionComponent?.changeMediaState(value)
    }

    private fun setAdvertShowed(value: Boolean) {
        isAdvertShowed = value
        mediaSessionComponent?.apply { isAdvertShowed = value }
    }
}
