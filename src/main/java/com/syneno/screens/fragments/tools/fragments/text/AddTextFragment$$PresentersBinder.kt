/*
 * Lets Moxy build the fragment's single presenter through the fragment's providePresenter and then
 * assign the result to its presenter field.
 */
package com.syneno.screens.fragments.tools.fragments.text

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `AddTextFragment$$PresentersBinder`: moxy.PresenterBinder<AddTextFragment>() {

	override fun getPresenterFields(): List<PresenterField<in AddTextFragment>> {
		val presenters: MutableList<PresenterField<in AddTextFragment>> = ArrayList(1)
		presenters.add(PresenterBinder())

		return presenters
	}

	inner class PresenterBinder(): PresenterField<AddTextFragment>("presenter", null, AddTextPresenter::class.java) {

		override fun bind(target: AddTextFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter returns an AddTextPresenter.
			target.presenter = presenter as AddTextPresenter
		}

		override fun providePresenter(delegateTarget: AddTextFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}
}
