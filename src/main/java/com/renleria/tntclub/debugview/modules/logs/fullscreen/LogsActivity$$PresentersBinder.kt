/*
 * Tells Moxy which LogsActivity field holds its presenter. There is one entry, named "presenter",
 * with no tag and of type LogPresenter. bind stores the presenter the library supplies into the
 * activity, and providePresenter returns the activity's presenter property.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

class `LogsActivity$$PresentersBinder` : moxy.PresenterBinder<LogsActivity>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in LogsActivity>> {
        val result = java.util.ArrayList<moxy.presenter.PresenterField<in LogsActivity>>(1)
        result.add(PresenterBinder())
        return result
    }


    inner class PresenterBinder
        : moxy.presenter.PresenterField<LogsActivity>("presenter", null, LogPresenter::class.java) {
        override fun bind(
                target: LogsActivity,
                presenter: moxy.MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the library passes any presenter other than a
            // LogPresenter.
            target.presenter = presenter as LogPresenter
        }

        override fun providePresenter(target: LogsActivity) = target.presenter
    }
}
