/*
 * Loads one day's TV schedule from the API worker and marks each show as over or airing now,
 * measured against the device clock. It also forwards show subscribe and unsubscribe requests.
 * Network work runs on the IO scheduler, and results arrive on the Android main thread.
 */
package com.renleria.repository.tvprogram

import com.renleria.repository.tvprogram.api.TvProgramApiWorker
import com.renleria.repository.tvprogram.models.SubscribeShowResp
import com.renleria.repository.tvprogram.models.TvShowModel
import com.renleria.tntclub.common.getRusLocale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

class TvProgramRepository(private val worker: TvProgramApiWorker) {

    fun getProgramForDay(date: Long): Observable<Array<TvShowModel>> {

        // Formats the requested millisecond timestamp as the day key sent to the API, with no
        // leading zero on the day. The same string is then put in front of each show's clock
        // times.
        val dateKey = SimpleDateFormat("d.MM.yyyy", getRusLocale())

        val dateStr = dateKey.format(Date(date))

        return worker
            .getProgramForDay(dateStr)
            .subscribeOn(Schedulers.io())
            .map { programs ->

                val timeFormat = SimpleDateFormat("d.MM.yyyy HH:mm", getRusLocale())

                val current = Date().time

                for (i in programs.indices) {
                    val show = programs[i]

                    val startTime = "$dateStr ${show.startTime}"
                    val endTime = "$dateStr ${show.endTime}"

                    var startTimeD = timeFormat.parse(startTime)
                    var endTimeD = timeFormat.parse(endTime)

                    Timber.d(startTimeD.time.toString())

                    // Two examples: 01:00–02:00 moves wholly to the next day. For 23:30–00:30, the
                    // start stays and only the end moves forward a day.
                    if (startTimeD.hours < 6) { // перевод на следующий день
                        startTimeD.time += DAY
                        endTimeD.time += DAY
                    } else if (endTimeD.hours < 6) {
                        endTimeD.time += DAY
                    }

                    val showIsOver = current > endTimeD.time

                    val showIsCurrent = current >= startTimeD.time && current < endTimeD.time

                    show.isOver = showIsOver

                    show.isCurrent = showIsCurrent

                    // When the airing show is found, the show before it is flagged through
                    // setLastOver. Shows are changed in place, so the same array is emitted.
                    if (showIsCurrent && i - 1 >= 0) {
                        programs[i - 1].setLastOver()
                    }
                }

                return@map programs
            }.observeOn(AndroidSchedulers.mainThread())
    }

    fun subscribeToShow(itemId: String): Observable<SubscribeShowResp> {
        return worker
            .subscribeToShow(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun unsubscribeToShow(itemId: String): Observable<SubscribeShowResp> {
        return worker
            .unsubscribeToShow(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * One day in milliseconds, 86,400,000.
         */
        private const val DAY = (1000 * 60 * 60 * 24).toLong()
    }
}
