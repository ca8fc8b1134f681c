package com.renleria.tntclub.base.view

/** View of a tabbed screen. */
interface TabView : BaseViewKt {
    fun showFullscreenAd()

    /** Selects the tab at [position]. */
    fun changeTabTo(position: Int)
}
