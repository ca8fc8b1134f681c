package com.renleria.tntclub.base.view.tabfragment_old

/** A tab container of the old tab screens, which selects a tab as if it was clicked. */
interface TabAdapterDelegate {
    fun clickAdapterAtPosition(position: Int)
}
