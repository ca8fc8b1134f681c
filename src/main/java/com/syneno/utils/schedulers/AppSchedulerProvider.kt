/*
 * Gives the Android main-thread scheduler, for work that must touch views.
 */
package com.syneno.utils.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Singleton

@Singleton
class AppSchedulerProvider {

    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
