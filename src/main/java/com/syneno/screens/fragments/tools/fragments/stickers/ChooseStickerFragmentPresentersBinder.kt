/*
 * Tells the presenter framework that ChooseStickerFragment has one presenter field, "presenter",
 * of type StickersPresenter; the framework obtains the instance through the fragment's
 * providePresenter and stores it back through bind.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public open class `ChooseStickerFragment$$PresentersBinder` : moxy.PresenterBinder<ChooseStickerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ChooseStickerFragment>> {
    val result = ArrayList<PresenterField<in ChooseStickerFragment>>(1)
    result += PresenterBinder()
    return result
  }

  public inner class PresenterBinder : PresenterField<ChooseStickerFragment>("presenter",null,StickersPresenter::class.java){
    override fun bind(target: ChooseStickerFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field is declared with StickersPresenter::class.java.
      target.presenter = presenter as StickersPresenter
    }

    override fun providePresenter(delegated: ChooseStickerFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
