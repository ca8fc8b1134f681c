/*
 * Wraps a StateHandle and forwards every member to it, except the eight overridden show, blur and
 * hidePanel calls, which do nothing. States built on it keep their logic while the controls stay
 * hidden. InitialState unwraps it through handle, and LoadingState checks for this type.
 */
package tech.galvatix.player.internal.feature.controls.state

import android.view.ViewGroup

/**
 * Заглушка для представления в скрытом состоянии
 */
internal class InvisibleStateHandle(val handle: StateHandle) : StateHandle by handle {
    /**
     * hidePanel is also a no-op here, unlike the hide calls that are still forwarded.
     */
    override fun hidePanel(panel: ViewGroup, animate: Boolean) = Unit
    override fun showCentralButton() = Unit
    override fun showPrevNextButtons() = Unit
    override fun blurBackground() = Unit
    override fun showPermanent() = Unit
    override fun showPanel(panel: ViewGroup) = Unit
    override fun showProgressBar() = Unit
    override fun showWithTimeout(shouldScheduleHiding: Boolean) = Unit
}
