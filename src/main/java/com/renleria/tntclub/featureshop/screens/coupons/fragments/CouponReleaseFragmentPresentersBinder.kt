/*
 * Gives Moxy the single presenter field of CouponReleaseFragment, named presenter, with a null tag
 * and type CouponReleasePresenter.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter

class `CouponReleaseFragment$$PresentersBinder` : PresenterBinder<CouponReleaseFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CouponReleaseFragment>> {
        val presenterFields = mutableListOf<PresenterField<CouponReleaseFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<CouponReleaseFragment>(
        "presenter",
        null,
        CouponReleasePresenter::class.java
    ) {
        override fun bind(target: CouponReleaseFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as CouponReleasePresenter
        }

        /**
         * Returns the presenter already injected into the fragment instead of building one, and
         * reading the lateinit field before injection throws.
         */
        override fun providePresenter(delegateTarget: CouponReleaseFragment): MvpPresenter<*> = delegateTarget.presenter
    }
}
