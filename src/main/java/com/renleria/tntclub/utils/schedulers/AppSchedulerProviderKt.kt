/*
 * Supplies RxJava schedulers as a singleton: io for blocking work, the Android main thread for UI,
 * computation for CPU-bound work, and a transformer that combines io and main.
 */
package com.renleria.tntclub.utils.schedulers

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

/* Провайдер RxJava Scheduler-ов для приложения
 */

@Singleton
class AppSchedulerProvider : SchedulersProvider {

    override val io: Scheduler = Schedulers.io()

    override val main: Scheduler = AndroidSchedulers.mainThread()

    override val computation: Scheduler = Schedulers.computation()

    /**
     * Applied through compose(), it subscribes upstream on io and delivers results on main; each
     * call builds a new transformer so it can be typed for any T.
     */
    override fun <T> ioToMainSingle(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single
                .subscribeOn(io)
                .observeOn(main)
        }
    }
}
