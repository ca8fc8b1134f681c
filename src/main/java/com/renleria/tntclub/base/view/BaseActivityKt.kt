package com.renleria.tntclub.base.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.f2prateek.dart.Dart
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.navigation.dialog.TntNavigator
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseActivityKt : MvpAppCompatActivity(), BaseViewKt {

    @get:LayoutRes
    abstract val layoutId: Int

    open val customInject: (Module) -> Unit = {}

    @Inject
    lateinit var tntNavigator: TntNavigator

    @Inject
    lateinit var orientationProvider: OrientationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        injection()
        super.onCreate(savedInstanceState)
        tntNavigator.setContext(this)
        requestedOrientation = orientationProvider.defaultOrientation
        Dart.inject(this)
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    /**
     * Injects this activity before it is created. Modules from customInject are installed before
     * injecting, so subclasses can add bindings. ActivityScope is closed right after, so each
     * activity injects from a new child of ApplicationScope.
     */
    open fun injection() {
        val scope = Toothpick.openScopes("ApplicationScope", "ActivityScope")
        scope.installModules(object : Module() {
            init {
                customInject.invoke(this)
            }
        })
        Toothpick.inject(this, scope)
        Toothpick.closeScope("ActivityScope")
    }

    /**
     * The navigator holds this activity only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        tntNavigator.detachContext()
    }

    final override fun onResume() {
        super.onResume()
        tntNavigator.setContext(this)
    }

    /**
     * A null title is replaced with an empty string.
     */
    final override fun setTitle(title: CharSequence?) {
        super.setTitle(title ?: "")
    }

    /**
     * The call is skipped when the value equals the currently requested orientation. An
     * IllegalStateException from the platform is swallowed.
     */
    final override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            if (requestedOrientation != super.getRequestedOrientation()) {
                super.setRequestedOrientation(requestedOrientation)
            }
        } catch (ignored: IllegalStateException) {

        }
    }

}
