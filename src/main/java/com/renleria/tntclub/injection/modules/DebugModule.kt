package com.renleria.tntclub.injection.modules

import com.renleria.tntclub.base.view.DebugViewInstaller
import com.renleria.tntclub.common.di.qualifier.DebugTimberTreeName
import com.renleria.tntclub.debugview.modules.timber.LambertYardTreeProvider

import timber.log.Timber

import toothpick.config.Module

class DebugModule : Module() {
    init {
        // This is a named binding: only injections qualified with DebugTimberTreeName receive this
        // tree.
        bind(Timber.Tree::class.java)
                .withName(DebugTimberTreeName::class.java)
                .toProvider(LambertYardTreeProvider::class.java)
                .providesSingleton()

        // Injections of DebugViewInstaller get the shared empty instance.
        bind(DebugViewInstaller::class.java)
                .toInstance(DebugViewInstaller.empty)
    }
}
