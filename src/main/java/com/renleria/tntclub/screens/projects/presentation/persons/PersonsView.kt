/*
 * Lets the presenter hand the fragment a list of persons or a person id to open.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.screens.projects.presentation.persons.adapter.PostPerson

interface PersonsView : FragmentView {

    fun displayPersons(persons: List<PostPerson>)

    fun redirectToPersonDetail(id: String)

}
