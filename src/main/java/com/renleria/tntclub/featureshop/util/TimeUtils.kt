/*
 * Formats epoch-millisecond timestamps as a day, full month name and year, or as hour and minute.
 */
package com.renleria.tntclub.featureshop.util

import android.text.format.DateFormat

import java.util.Date

fun Long.toDateString() =
        DateFormat.format("dd MMMM yyyy", Date(this)).toString()

fun Long.toTimeString() =
        DateFormat.format("kk:mm", Date(this)).toString()
