/*
 * Tells the presenter framework that EraserFragment has one presenter field, "presenter", of type
 * EraserPresenter; the framework gets the instance through the fragment's providePresenter and
 * writes it back through bind.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public open class `EraserFragment$$PresentersBinder` : moxy.PresenterBinder<EraserFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in EraserFragment>> {
    val result = ArrayList<PresenterField<in EraserFragment>>(1)
    result += PresenterBinder()
    return result
  }

  public inner class PresenterBinder : PresenterField<EraserFragment>("presenter",null,EraserPresenter::class.java){
    override fun bind(target: EraserFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field is declared with EraserPresenter::class.java.
      target.presenter = presenter as EraserPresenter
    }

    override fun providePresenter(delegated: EraserFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
