/*
 * Connects BrushFragment's presenter field to Moxy. getPresenterFields returns one field named
 * "presenter" of type BrushPresenter. Its providePresenter defers to the fragment's own
 * providePresenter, and its bind stores the resulting presenter into the fragment.
 */
package com.syneno.screens.fragments.tools.fragments.brush

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BrushFragment$$PresentersBinder`: moxy.PresenterBinder<BrushFragment>() {

    inner class PresenterBinder() : PresenterField<BrushFragment>(
        "presenter",
        null,
        BrushPresenter::class.java
    ) {

        override fun bind(delegated: BrushFragment, presenter: MvpPresenter<*>) {
            with(delegated) { this.presenter = presenter as BrushPresenter }
        }

        override fun providePresenter(delegated: BrushFragment): MvpPresenter<*> {
            with(delegated) { return providePresenter() }
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BrushFragment>> {
        return arrayListOf(PresenterBinder())
    }


}
