/*
 * Callbacks SeasonsPresenter uses to push the season list and tab visibility to the screen.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.screens.video.domain.model.Season

interface SeasonsView :
    FragmentView {

    fun setPages(pages: List<Season>)

    fun hideTabs()
}
