/*
 * Runs the project search screen on top of ToolbarSearchActivity, giving the base class the
 * injected presenter and a SearchProjectListAdapter that reports star clicks to
 * presenter::onStarClicked. While the activity is alive, it also subscribes to the adapter's
 * shared projectsSearchListener stream and sends each emitted id to the same presenter method.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import android.os.Bundle

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class ProjectsListToolbarSearchActivity : ToolbarSearchActivity<ToolbarSearchItem>() {

    @Inject
    lateinit var presenter: SearchPresenter

    private var adapter: SearchProjectListAdapter? = null

    private var disposable: Disposable? = null

    override fun getSearchPresenter(): ToolbarSearchPresenter<ToolbarSearchItem> = presenter

    /**
     * The adapter is created on first request and reused afterwards, so later calls get the same
     * instance.
     */
    override fun getToolbarSearchAdapter(): ToolbarSearchAdapter<ToolbarSearchItem> = if (adapter == null) {
                SearchProjectListAdapter(presenter::onStarClicked).also { adapter = it }
            } else {
                adapter!!
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate runs.
        isNeedDivider = false
        super.onCreate(savedInstanceState)
        // The emitted id is converted with toLong before it reaches the presenter; an error is
        // only logged, and it ends this subscription.
        disposable = SearchProjectListAdapter.projectsSearchListener.invoke()
                .subscribe({ presenter.onStarClicked(it.id.toLong())}, { Timber.d(it)})
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

}
