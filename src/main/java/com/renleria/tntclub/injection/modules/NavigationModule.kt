/*
 * Binds the app's navigators as singletons and exposes one Cicerone instance's router and
 * navigator holder for the shop flow.
 */
package com.renleria.tntclub.injection.modules

import com.renleria.tntclub.core.TntNavigatorImpl
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.TntNavigator

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module

class NavigationModule : Module() {
    init {
        bind(TntDialogNavigator::class.java).to(TntDialogNavigatorImpl::class.java).singleton()
        bind(TntNavigator::class.java).to(TntNavigatorImpl::class.java).singleton()
        // One router for the shop's screens; the shop activity in front attaches its navigator.
        val shopCicerone = Cicerone.create(FlowRouter())
        bind(FlowRouter::class.java).toInstance(shopCicerone.router)
        bind(NavigatorHolder::class.java).toInstance(shopCicerone.navigatorHolder)
    }
}
