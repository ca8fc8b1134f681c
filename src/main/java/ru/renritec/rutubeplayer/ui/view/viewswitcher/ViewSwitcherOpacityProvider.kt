package ru.renritec.rutubeplayer.ui.view.viewswitcher

/** The alpha at which the views of a state are shown; null keeps them opaque. */
interface ViewSwitcherOpacityProvider<T> {
    fun getOpacity(state: T): Float?
}
