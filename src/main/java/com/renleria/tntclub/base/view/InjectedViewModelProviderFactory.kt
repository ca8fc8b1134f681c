package com.renleria.tntclub.base.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.Scope
import toothpick.locators.FactoryLocator

/**
 * Creates view models through the given Toothpick scope: their dependencies come from it, while the
 * view model's own class may be bound there to this factory's result (ViewModelUtil), so it is built
 * by its factory and not looked up again.
 */
class InjectedViewModelProviderFactory(private val scope: Scope) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FactoryLocator.getFactory(modelClass).createInstance(scope)
}
