/*
 * Binds application-wide objects in Toothpick: the Application as Context, system services fetched
 * from it once at construction, and interface-to-implementation pairs. Objects bound with
 * toInstance exist before any injection and are shared as they are. The .to(...).singleton()
 * bindings are constructed by Toothpick on first request and reused in the scope. InterstitialAd's
 * provider is instead asked on each injection.
 */
package com.renleria.tntclub.injection.modules

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.WindowManager

import com.renleria.tntclub.base.profile.LogoutHandler
import com.renleria.tntclub.base.profile.LogoutHandlerKt
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.common.action_handler.ActionHandler
import com.renleria.tntclub.common.action_handler.ActionHandlerImpl
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.ScreenOrientationProviderImpl
import com.renleria.tntclub.core.dialog.TntDialogViewHolderFactoryImpl
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolderFactory
import com.renleria.tntclub.injection.providers.InterstitialAdProvider
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.AuthNavigationImpl
import com.renleria.tntclub.utils.schedulers.AppSchedulerProvider
import com.yandex.mobile.ads.InterstitialAd

import toothpick.config.Module

class AppModule(application: Application) : Module() {

    init {
        bind(Context::class.java).toInstance(application)
        bind(SchedulersProvider::class.java).to(AppSchedulerProvider::class.java).singleton()
        bind(Resources::class.java).toInstance(application.resources)
        // ResourceUtils is created here with the Application, not by Toothpick, so every injection
        // receives this one object.
        bind(ResourceUtils::class.java).toInstance(ResourceUtils(application))

        bind(WindowManager::class.java)
                .toInstance(application.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        bind(PackageManager::class.java).toInstance(application.packageManager)

        bind(ActivityManager::class.java)
                .toInstance(application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)


        bind(OrientationProvider::class.java).to(ScreenOrientationProviderImpl::class.java).singleton()

        // No providesSingleton here, so Toothpick calls InterstitialAdProvider on each injection
        // of InterstitialAd.
        bind(InterstitialAd::class.java).toProviderInstance(InterstitialAdProvider(application))

        // Implementations bound this way need constructors Toothpick can inject; each is built
        // once per scope on first request.
        bind(AuthNavigation::class.java)
                .to(AuthNavigationImpl::class.java).singleton()
        bind(TntDialogViewHolderFactory::class.java).to(TntDialogViewHolderFactoryImpl::class.java).singleton()
        bind(ActionHandler::class.java).to(ActionHandlerImpl::class.java).singleton()
        bind(LogoutHandler::class.java).to(LogoutHandlerKt::class.java).singleton()
    }
}
