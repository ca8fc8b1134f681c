/*
 * Screen showing a project's subcategories: on view creation it sets up the toolbar and list,
 * subscribes to row clicks, then asks the presenter to load by id. The presenter calls back with
 * the titled list or with a navigation target. Aggregate rows open another subcategories screen,
 * and the others open project detail. The same id drives the first load and the error view's
 * reload.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.projects.presentation.ItemsDecorator
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.subcategories.adapter.SubcategoriesAdapter
import com.renleria.tntclub.utils.Henson
import com.renleria.tntclub.utils.ToolbarDelegate
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

@FragmentWithArgs
class SubcategoriesFragment : BaseFragment(), SubcategoriesView {

    @Arg
    lateinit var id: String

    @Inject
    lateinit var presenter: SubcategoriesPresenter
    @Inject
    lateinit var toolbarDelegate: ToolbarDelegate
    private val adapter = SubcategoriesAdapter()

    override fun getFragmentLayout() = com.renleria.thtclub.R.layout.project_subprojects_fragment

    override fun getFragmentTag() = "SubcategoriesFragment"

    override fun getPresenter(): FragmentPresenter<*> = presenter
    override fun hasErrorView() = true
    override fun hasLoadingView() = true

    /**
     * Retry reuses the argument id, repeating the first load.
     */
    override fun onErrorViewReloadClick() = presenter.load(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            toolbarDelegate.initToolbarWithBackAction(this, activity)
        }
        view.findViewById<RecyclerView>(R.id.subrojectsRecycler).apply {
            adapter = this@SubcategoriesFragment.adapter
            // Rows change without animation when the list is replaced.
            itemAnimator = null
            // 12 dp spacing between rows, converted to pixels.
            addItemDecoration(ItemsDecorator(12.toPx().toFloat()))
        }
        initClickListener()
        presenter.load(id)
    }

    private fun initClickListener() {
        // The click stream comes from the adapter class, not this instance. The subscription is
        // kept in clickListeners, and each click passes the row's id and aggregate flag to the
        // presenter.
        clickListeners.add(
                SubcategoriesAdapter.subcategoryClickListener()
                        .subscribeBy(
                                onError = {
                                    Timber.d(it)
                                },
                                onNext = {
                                    presenter.openSubproject(it.id, it.aggregate)
                                }
                        )
        )
    }

    override fun displayDetailScreen(id: String, aggregate: Boolean) {
        // Opens project detail with the video redirect for a non-aggregate row.
        ProjectDetailNavigator.openProjectDetail(activity, ProjectModel(id, aggregate), ProjectDetailRedirect.VIDEO)
    }

    override fun displaySubcategoryScreen(id: String) {
        val activity = requireActivity()
        // Launches a fresh subcategories activity for the nested id, stacking one screen per
        // aggregate row tapped.
        activity.startActivity(Henson.with(activity).gotoSubcategoriesActivity().id(id).build())
    }

    override fun displaySubcategories(viewModel: SubcategoriesViewModel) {
        // view!! throws if the result arrives after the view is gone.
        view!!.findViewById<Toolbar>(R.id.toolbar).apply {
            title = viewModel.title
        }
        adapter.replace(viewModel.subcategories)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
