/*
 * Lists the commands the presenter sends: finish the screen, or show a page.
 */
package com.renleria.tntclub.onboarding.presentation

import com.renleria.tntclub.base.view.FragmentViewKt

interface OnBoardingView : FragmentViewKt {

    fun viewFinished()

    fun moveItem(position: Int)

}
