package com.renleria.tntclub.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.renleria.tntclub.systemdata.ViewUtilsKt
import javax.inject.Inject
import toothpick.Toothpick

/**
 * A Toolbar that takes its ViewUtilsKt from the application scope when it is created. No layout
 * or class of the app uses it yet; only its generated member injector names it.
 */
open class BaseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    @Inject
    lateinit var viewUtilsKt: ViewUtilsKt

    init {
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
    }
}
