package com.renleria.tntclub.base.view

/** A tab page that is told when its tab is clicked again. */
interface NewSpinnerView {
    fun onTabClicked(position: Int)
}
