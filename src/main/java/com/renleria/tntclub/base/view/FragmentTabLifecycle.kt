package com.renleria.tntclub.base.view

/** A tab page that is told when its tab is shown and hidden. */
interface FragmentTabLifecycle {
    fun onShow()
    fun onHide()
}
