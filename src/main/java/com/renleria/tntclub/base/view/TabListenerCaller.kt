package com.renleria.tntclub.base.view

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/**
 * Page listener of a tab pager: reports the selected position, and tells FragmentTabLifecycle
 * pages when they are hidden and shown.
 */
class TabListenerCaller(
    private val onPageSelected: (Int) -> Unit,
    private val fragmentForPosition: (Int) -> Fragment?
) : ViewPager.SimpleOnPageChangeListener() {

    private var currentPosition = 0

    override fun onPageSelected(position: Int) {
        (fragmentForPosition(currentPosition) as? FragmentTabLifecycle)?.onHide()
        currentPosition = position
        (fragmentForPosition(position) as? FragmentTabLifecycle)?.onShow()
        onPageSelected.invoke(position)
    }
}
