package ru.renritec.rutubeplayer.ui.view.viewswitcher

import android.view.View

/**
 * Shows the views of the current states and hides the views of all other states. A view shared by
 * a shown and a hidden state stays shown.
 */
class ViewSwitcher<T>(startingStates: Set<T>, private val states: Map<T, Set<View>>) {

    var mCurrentStates: Set<T> = startingStates
        private set

    private var opacityProvider: ViewSwitcherOpacityProvider<T>? = null

    init {
        apply()
    }

    fun switchTo(newStates: Set<T>) {
        mCurrentStates = newStates
        apply()
    }

    fun setOpacityProvider(provider: ViewSwitcherOpacityProvider<T>?) {
        opacityProvider = provider
    }

    fun updateOpacityFromProvider() {
        apply()
    }

    fun stopAnimation() {
        states.values.flatten().forEach { it.animate().cancel() }
    }

    private fun apply() {
        val shown = mCurrentStates.flatMap { state -> states[state].orEmpty().map { it to state } }
        val shownViews = shown.map { it.first }.toSet()
        states.values.flatten().filter { it !in shownViews }.forEach { it.visibility = View.GONE }
        shown.forEach { (view, state) ->
            view.visibility = View.VISIBLE
            view.alpha = opacityProvider?.getOpacity(state) ?: 1f
        }
    }
}
