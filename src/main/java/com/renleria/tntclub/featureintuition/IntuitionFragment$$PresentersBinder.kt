/*
 * Tells Moxy how to bind IntuitionFragment's presenter. getPresenterFields returns one field
 * binder, whose providePresenter reads the fragment's presenter and whose bind writes the instance
 * Moxy hands back into that same field.
 */
package com.renleria.tntclub.featureintuition

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IntuitionFragment$$PresentersBinder` : moxy.PresenterBinder<IntuitionFragment>() {

   override fun getPresenterFields(): MutableList<PresenterField<in IntuitionFragment>> {
       var mu = mutableListOf<PresenterField<in IntuitionFragment>>()
       mu.add(PresenterBinder())
       return mu
   }

   inner class PresenterBinder : PresenterField<IntuitionFragment>("presenter", null, IntuitionPresenter::class.java) {

       override fun bind(target: IntuitionFragment, presenter: MvpPresenter<*>) {
           // The cast relies on Moxy passing an instance of the class given to PresenterField
           // above.
           target.presenter = (presenter as IntuitionPresenter)
       }

       override fun providePresenter(delegated: IntuitionFragment): MvpPresenter<*> {
           return delegated.presenter
       }
   }


}
