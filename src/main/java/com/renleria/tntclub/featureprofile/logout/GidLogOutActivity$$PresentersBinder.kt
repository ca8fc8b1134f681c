/*
 * Connects GidLogOutActivity's presenter property to Moxy under the field name "presenter".
 * providePresenter gives Moxy the instance the activity already holds, and bind writes the
 * presenter Moxy returns back into that property.
 */
package com.renleria.tntclub.featureprofile.logout

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GidLogOutActivity$$PresentersBinder` : moxy.PresenterBinder<GidLogOutActivity>() {

    override fun getPresenterFields(): List<PresenterField<in GidLogOutActivity>> = arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<GidLogOutActivity>("presenter", null, GidLogOutPresenter::class.java as Class<MvpPresenter<*>>) {

        override fun bind(instance: GidLogOutActivity, presenter: MvpPresenter<*>) {
            instance.presenter = presenter as GidLogOutPresenter
        }

        override fun providePresenter(instance: GidLogOutActivity): MvpPresenter<*> = instance.presenter
    }
}
