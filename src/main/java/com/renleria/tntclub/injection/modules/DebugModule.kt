package com.renleria.tntclub.injection.modules

import android.content.Context
import android.content.pm.ApplicationInfo
import com.renleria.repository.config.ConfigConstProvider
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.view.DebugViewInstaller
import com.renleria.tntclub.common.di.qualifier.DebugTimberTreeName
import com.renleria.tntclub.common.di.qualifier.ReloadConfigFunctionName
import com.renleria.tntclub.debugview.DebugDrawerHolder
import com.renleria.tntclub.debugview.DebugDrawerInstaller
import com.renleria.tntclub.debugview.modules.config.ConfigConstProviderDebugChangeable
import com.renleria.tntclub.debugview.modules.config.ConfigOption
import com.renleria.tntclub.debugview.modules.timber.LambertYardTreeProvider
import com.renleria.tntclub.injection.providers.debugviewproviders.ConfigOptionProvider
import com.renleria.tntclub.injection.providers.debugviewproviders.ReloadConfigFunctionProvider

import kotlin.jvm.functions.Function0

import javax.inject.Provider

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

        // The debug drawer's config module: the address it shows and the reload it applies it with;
        // the config loader reads that address (bound before RepositoryModule's, so this one holds).
        bind(ConfigOption::class.java).toProvider(ConfigOptionProvider::class.java).providesSingleton()
        bind(ConfigConstProvider::class.java).to(ConfigConstProviderDebugChangeable::class.java)
        @Suppress("UNCHECKED_CAST")
        bind(Function0::class.java as Class<() -> Unit>).withName(ReloadConfigFunctionName::class.java).toProvider(ReloadConfigFunctionProvider::class.java)

        // Injections of DebugViewInstaller get the shared empty instance, or the debug drawer in a
        // debug (debuggable) build.
        bind(DebugViewInstaller::class.java)
                .toProviderInstance(Provider {
                    val scope = TntApp.getAppScope()
                    val flags = scope.getInstance(Context::class.java).applicationInfo.flags
                    if (flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) DebugViewInstaller.empty
                    else DebugDrawerInstaller(scope.getInstance(DebugDrawerHolder::class.java))
                })
    }
}
