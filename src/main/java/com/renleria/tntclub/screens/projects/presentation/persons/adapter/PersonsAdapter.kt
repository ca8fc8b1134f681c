/*
 * Registers the person delegate under key 2, matching PostPerson.postType, and exposes one
 * companion click stream shared by every PersonsAdapter instance.
 */
package com.renleria.tntclub.screens.projects.presentation.persons.adapter

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter

class PersonsAdapter : PostAdapter() {

    init {
        delegates.append(2, PersonAdapterDelegate())
    }

    companion object {
        val personsClickListener = ViewHolderListener<String>()
    }

}
