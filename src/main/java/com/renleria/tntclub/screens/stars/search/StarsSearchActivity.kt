/*
 * Ties the generic toolbar search screen to star search by supplying the injected star presenter
 * and a list adapter whose clicks go to that presenter.
 */
package com.renleria.tntclub.screens.stars.search

import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.SearchProjectListAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter

/**
 * Searches the stars by name (the hint is the "hintText" extra); a picked star opens its page.
 */
class StarsSearchActivity : ToolbarSearchActivity<ToolbarSearchItem>() {

    lateinit var presenter: StarsSearchPresenter

    /**
     * This is lazy because presenter::onStarClicked reads the presenter, which must be injected
     * before onCreate first asks for the adapter.
     */
    private val adapter by lazy { SearchProjectListAdapter(presenter::onStarClicked) }

    override fun getSearchPresenter(): ToolbarSearchPresenter<ToolbarSearchItem> = presenter

    override fun getToolbarSearchAdapter(): ToolbarSearchAdapter<ToolbarSearchItem> = adapter
}
