/*
 * Chooses which fullscreen component a player gets, or none when the flag is false. A supplied
 * fullscreenRequireFun takes priority and yields a CustomFullscreenComponent. Otherwise a
 * FullscreenComponent is built on the activity's support fragment manager.
 */
package tech.galvatix.player.internal.feature.fullscreen

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.pub.component.Component

internal object FullscreenResolver {
    /**
     * Returns fullscreen component if [isFullscreenComponentMustBeAdded] is true and requirements are met
     */
    @Suppress("LongParameterList")
    fun getFullscreenComponent(
        context: Context,
        componentSurface: View,
        eventManager: EventManager,
        playerPreferences: PlayerPreferences,
        fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)?,
        isFullscreenComponentMustBeAdded: Boolean,
    ): Component? {
        return when {
            isFullscreenComponentMustBeAdded -> {
                val customFullscreenComponent = fullscreenRequireFun?.let {
                    CustomFullscreenComponent(it, eventManager)
                }
                // The fallback works only when the context is a FragmentActivity; any other
                // context yields null even when the component must be added.
                customFullscreenComponent ?: run {
                    (context as? FragmentActivity)?.supportFragmentManager?.let {
                        FullscreenComponent(componentSurface, eventManager, it, playerPreferences)
                    }
                }
            }

            else -> null
        }
    }
}
