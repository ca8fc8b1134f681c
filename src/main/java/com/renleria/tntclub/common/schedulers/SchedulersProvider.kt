/*
 * Exposes three RxJava Scheduler instances and a generic SingleTransformer that keeps the item
 * type.
 */
package com.renleria.tntclub.common.schedulers

import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

interface SchedulersProvider {
    val io: Scheduler
    val computation: Scheduler
    val main: Scheduler

    fun <T> ioToMainSingle(): SingleTransformer<T, T>
}
