package com.renleria.tntclub.base.view

import toothpick.Scope
import toothpick.Toothpick

/** Injects this object from a child scope of the application scope, after [bindings] ran on it. */
fun Any.di(bindings: Scope.() -> Unit = {}) {
    val scope = Toothpick.openScopes("ApplicationScope", this)
    scope.bindings()
    Toothpick.inject(this, scope)
    Toothpick.closeScope(this)
}
