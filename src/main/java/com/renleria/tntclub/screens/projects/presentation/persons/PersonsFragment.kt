/*
 * Shows the project's persons in a RecyclerView and acts as the PersonsView for PersonsPresenter.
 * When the view is created it attaches the adapter and divider, subscribes to person clicks and
 * asks the presenter to load projectId. The presenter then calls back displayPersons or
 * redirectToPersonDetail. The error view's reload repeats the same load.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.projects.presentation.persons.adapter.PersonsAdapter
import com.renleria.tntclub.screens.projects.presentation.persons.adapter.PostPerson
import com.renleria.tntclub.screens.stars.core.StarsNavigator
import com.renleria.tntclub.systemdata.ResourceUtils
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

@FragmentWithArgs
class PersonsFragment : BaseFragment(), PersonsView {

    override fun getFragmentLayout(): Int = R.layout.project_person_fragment

    override fun getFragmentTag() = "PersonsFragment"

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun getPresenter(): FragmentPresenter<*> = personsPresenter

    @Inject
    lateinit var personsPresenter: PersonsPresenter

    private val adapter = PersonsAdapter()
    @Arg
    lateinit var projectId: String

    @Inject
    lateinit var resourceUtils: ResourceUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<RecyclerView>(R.id.personsRecycler)) {
            // Qualified because inside with the bare name adapter resolves to the RecyclerView's
            // own property.
            adapter = this@PersonsFragment.adapter
            addItemDecoration(PersonsDecorator(
                    resourceUtils.getColor(R.color.finestGray)
            ))
        }
        initClickListener()
        personsPresenter.load(projectId)
    }

    private fun initClickListener() {
        // Clicks come from a stream obtained statically from PersonsAdapter; the subscription is
        // kept in clickListeners and errors are only logged.
        clickListeners.add(PersonsAdapter.personsClickListener()
                .subscribeBy(
                        onError = Timber::d,
                        onNext = personsPresenter::toPersonDetail
                ))
    }

    override fun displayPersons(persons: List<PostPerson>) {
        adapter.replace(persons)
    }

    override fun onErrorViewReloadClick() {
        // Same call as in onViewCreated, so the presenter shows loading again before retrying.
        personsPresenter.load(projectId)
    }

    override fun redirectToPersonDetail(id: String) {
        // toLong throws NumberFormatException if the id is not a decimal number.
        StarsNavigator.openStarsDetailActivity(this, id.toLong())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
