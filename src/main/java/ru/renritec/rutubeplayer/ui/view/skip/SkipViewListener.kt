/*
 * Declares callbacks for skip taps, empty-space taps and skip animation completion.
 */
package ru.renritec.rutubeplayer.ui.view.skip

interface SkipViewListener {

    fun onSkipClick(isSkipped: Boolean)

    fun onEmptySpaceClick()

    fun onSkipAnimationFinished()
}
