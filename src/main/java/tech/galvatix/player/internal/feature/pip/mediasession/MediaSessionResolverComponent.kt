/*
 * Creates a media session component when picture-in-picture is shown, and unregisters it when the
 * view is hidden, closed or destroyed. It also tracks, from advert events on the component bus,
 * whether an advert is shown and playing, and pushes each change into the current session
 * component so that its commands and state follow the advert. The context is held weakly: if it
 * has been collected when PIP_SHOW arrives, no session is created. Registration and unregistration
 * go through the supplied callbacks.
 */
package tech.galvatix.player.internal.feature.pip.mediasession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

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
     * Held weakly so that this component does not keep the context alive. The context may also be
     * null from the start.
     */
    private val weakContext: WeakReference<Context> = WeakReference(context)
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.PIP_SHOW,
        ComponentEvents.PIP_HIDE,
        ComponentEvents.PIP_CLOSE,
        ComponentEvents.ON_DESTROY_VIEW,
        ComponentEvents.SHOW_ADVERT,
        ComponentEvents.ON_ADVERT_HIDDEN,
        ComponentEvents.ADVERT_CHANGED_PLAY_STATUS
    )

    /**
     * Holds the component from the latest PIP_SHOW. It becomes null if the context was gone at
     * that time.
     */
    private var mediaSessionComponent: MediaSessionComponent? = null
    private var isAdvertShowed = false
    private var isAdvertPlay = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.PIP_SHOW -> registerMediaSession()
            ComponentEvents.ON_DESTROY_VIEW,
            ComponentEvents.PIP_HIDE,
            ComponentEvents.PIP_CLOSE -> unregisterMediaSession()
            ComponentEvents.SHOW_ADVERT -> setAdvertShowed(true)
            ComponentEvents.ON_ADVERT_HIDDEN -> setAdvertShowed(false)
            ComponentEvents.ADVERT_CHANGED_PLAY_STATUS -> changeAdvertPlayStatus(data)
            else -> Unit
        }
    }

    /**
     * The event is ignored when data is null or when the value under SHOULD_ADVERT_PLAY is missing
     * or not a Boolean.
     */
    private fun changeAdvertPlayStatus(data: EventBundle?) {
        // Ключ 31 — признак воспроизведения рекламы
        val isPlay: Boolean? = data?.get(EventBundleExtras.SHOULD_ADVERT_PLAY) as? Boolean
        if (isPlay != null) setAdvertPlay(isPlay)
    }

    private fun unregisterMediaSession() {
        mediaSessionComponent?.let { unregisterFun.invoke(it) }
    }

    /**
     * Each call builds a new MediaSessionCompat and a new component from the advert flags as they
     * are at that moment.
     */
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
                // Event CONTENT_LOADED is delivered directly after registration, so the session starts from the
                // advert flags passed to the constructor.
                component.onEvent(UmaPlayerEvents.CONTENT_LOADED, null)
            }
        }
    }

    private fun setAdvertPlay(value: Boolean) {
        isAdvertPlay = value
        mediaSessionComponent?.apply { isAdvertPlay = value }
        // Example: with an advert shown, value true calls changeMediaState(true), so the session
        // shows playing. With no advert shown, only the flags change, and the content state stays
        // as the player set it.
        if (isAdvertShowed) mediaSessionComponent?.changeMediaState(value)
    }

    private fun setAdvertShowed(value: Boolean) {
        isAdvertShowed = value
        // The session state is not republished here. The next play or pause event or command uses
        // the new flag.
        mediaSessionComponent?.apply { isAdvertShowed = value }
    }
}
