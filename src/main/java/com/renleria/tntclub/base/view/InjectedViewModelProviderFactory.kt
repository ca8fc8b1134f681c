package com.renleria.tntclub.base.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.Scope

/** Creates view models through the given Toothpick scope. */
class InjectedViewModelProviderFactory(private val scope: Scope) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)
}
