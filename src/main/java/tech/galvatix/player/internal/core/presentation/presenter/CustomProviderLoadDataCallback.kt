/*
 * Receives provider load results and republishes them on the EventManager as player events ERROR
 * or CONTENT_LOADED. Each result is wrapped in a command and passed to saveRun. Until component
 * event COMPONENTS_READY arrives, saveRun queues the command. After that, queued commands run in
 * arrival order and new ones run at once. The readiness flag and the queue are the only shared
 * state, and onEvent changes both.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import androidx.annotation.VisibleForTesting
import java.util.ArrayDeque
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.toPublic
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ContentUnavailableError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.LockError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Forwards provider load results to the event manager. Results are held back until component event
 * COMPONENTS_READY reports that components are ready.
 */
internal class CustomProviderLoadDataCallback(
    @get:VisibleForTesting internal val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
) : Provider.ProviderLoadDataCallback, EventListener {

    /**
     * Set to true once, in onEvent, and never set back to false here.
     */
    private var isComponentsReady: Boolean = false
    private val commandQueue: ArrayDeque<() -> Unit> by lazy { ArrayDeque<() -> Unit>() }

    init {
        // Subscribes only to COMPONENTS_READY; onEvent ignores any other event code.
        componentEventManager.subscribe(this, ComponentEvents.COMPONENTS_READY)
    }

    /**
     * Sends an ERROR with an UmaLockErrorType built from the error's detail; when detail is null,
     * both of its fields are null.
     */
    private fun notifyApiClients(error: LockError) {
        eventManager.notify(UmaPlayerEvents.ERROR, EventBundle().apply {
            put(EventBundleExtras.ERROR, UmaLockErrorType(error.detail?.toPublic(), error.detail?.authenticationRequired))
        })
    }

    @VisibleForTesting
    internal fun notifyContent(
        provider: Provider,
        config: ProviderConfig?
    ) {
        val bundle = EventBundle().apply {
            // With null content, the lock screen with ContentUnavailableError is sent first. The
            // bundle below is still sent after it, without key CONTENT.
            provider.content?.let{
                put(EventBundleExtras.CONTENT, it)
            } ?: kotlin.run {
                notifyLockScreen(ContentUnavailableError)
            }
            put(EventBundleExtras.STATS, provider.stats)
            put(EventBundleExtras.ADVERT_MODEL, provider.adverts)
            put(EventBundleExtras.APPEARANCE, provider.appearance)
            // For a provider that is not an UmaProvider, UMA_CONTENT_PARAMS and UPDATE_PROVIDER
            // are put as null.
            put(EventBundleExtras.UMA_CONTENT_PARAMS, (provider as? UmaProvider)?.umaParams)
            put(EventBundleExtras.PROVIDER_CONFIG, config)
            put(EventBundleExtras.UPDATE_PROVIDER, (provider as? UmaProvider)?.updateProvider)
        }
        eventManager.notify(UmaPlayerEvents.CONTENT_LOADED, bundle)
    }

    @VisibleForTesting
    internal fun notifyLockScreen(error: UserError) {
        eventManager.notify(UmaPlayerEvents.ERROR, EventBundle().apply {
            put(EventBundleExtras.ERROR, error)
        })
        // A LockError gets a second event ERROR carrying its public lock type.
        if (error is LockError)
            notifyApiClients(error)
    }

    private fun saveRun(command: () -> Unit) {
        // Runs the command right away once components are ready; before that, it appends the
        // command to the queue.
        if (isComponentsReady) command()
        else commandQueue.add(command)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Components are ready: run the commands queued until now
            ComponentEvents.COMPONENTS_READY -> {
                // The flag is set before the queue is drained, so a saveRun call made while
                // draining runs at once instead of joining the queue.
                isComponentsReady = true
                // Readiness is handled only once, so later COMPONENTS_READY events are ignored.
                componentEventManager.unsubscribe(this)
                commandQueue.run {
                    // size is read once before the loop, so it counts only the commands queued up
                    // to this point.
                    repeat(size) {
                        poll()?.invoke()
                    }
                }
            }
        }
    }

    /**
     * A fetch error is sent as the public ErrorType under ERROR and does not go through
     * notifyLockScreen.
     */
    override fun onProviderDataFetchError(error: ErrorType) {
        saveRun { eventManager.notify(UmaPlayerEvents.ERROR, EventBundle().apply { put(EventBundleExtras.ERROR, error) }) }
    }

    override fun onProviderDataFetched(provider: Provider, config: ProviderConfig?) {
        saveRun {
            ((provider as? UmaProvider)?.error?.run {
                notifyLockScreen(this)
            } ?: notifyContent(provider, config))
        }
    }
}
