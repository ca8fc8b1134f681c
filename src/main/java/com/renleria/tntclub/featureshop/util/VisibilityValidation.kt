/*
 * Checks that an Int is one of View's VISIBLE, INVISIBLE or GONE constants, and throws a plain
 * Exception otherwise.
 */
package com.renleria.tntclub.featureshop.util

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

fun Int.validateVisibility() {
    if (this !in setOf(VISIBLE, INVISIBLE, GONE)) {
        throw Exception("wrong visibility value was passed")
    }
}
