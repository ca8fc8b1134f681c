/*
 * Injection helper built on Toothpick. The flow scope name is derived from the host activity's
 * class, so each activity has its own flow scope. Base view classes add bindings through a module
 * installed on the step scope before injection.
 */
package com.renleria.tntclub.featureshop.util

import androidx.fragment.app.Fragment

import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.base.view.BaseDialogKt
import com.renleria.tntclub.base.view.BaseFragmentKt

import toothpick.Toothpick
import toothpick.config.Module

// Opens the step scope under the activity's flow scope, injects into the receiver and closes the step scope again.
fun Any.injectStepFlow() {
    // This is null for non-fragments or for fragments without an activity, so the scope name is
    // just "flow scope".
    val parentKey =
            (this as? Fragment)?.activity?.javaClass?.canonicalName
    Toothpick.openScopes("ApplicationScope", "flow scope" + parentKey.orEmpty(), "flow step scope")
            ?.apply {
                installModules(object : Module() {
                    // The init block runs while the module is built, letting the target register
                    // its own bindings into it before injection.
                    init {
                        val target = this@injectStepFlow
                        if (target is BaseActivityKt) {
                            target.customInject(this)
                        } else if (target is BaseFragmentKt) {
                            target.additionalInjections(this)
                        } else if (target is BaseDialogKt) {
                            target.additionalInjections(this)
                        }
                    }
                })
            }
            ?.let { Toothpick.inject(this, it) }
    // Only the step scope is closed; the application and flow scopes stay open for later calls.
    Toothpick.closeScope("flow step scope")
}
