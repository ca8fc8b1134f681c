/*
 * Supplies shared UI and helper services to the Toothpick injector, mostly as singletons, so all
 * screens in the scope use the same image loader, text helpers and dialog helpers.
 */
package com.renleria.tntclub.injection.modules

import android.text.method.LinkMovementMethod

import com.renleria.tntclub.common.StatusBarUtils
import com.renleria.tntclub.common.TextUtils
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.glide.GlideImageLoader
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.injection.providers.AnalyticsProvider
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.DialogUtilsImpl
import com.renleria.tntclub.utils.StatusBarUtilsImpl
import com.renleria.tntclub.utils.TextUtilsImpl
import toothpick.config.Module

class UtilsModule : Module() {

    init {
        // Analytics is not built from a constructor here; instead it is obtained through
        // AnalyticsProvider, which Toothpick creates and then asks for the object.
        bind(Analytics::class.java).toProvider(AnalyticsProvider::class.java).singleton()
        bind(DialogUtils::class.java).to(DialogUtilsImpl::class.java).singleton()
        bind(TextUtils::class.java).to(TextUtilsImpl::class.java).singleton()

        // Anyone injecting Android's LinkMovementMethod gets OpenWebViewMovementMethod instead,
        // and to() requires that class to be a subclass.
        bind(LinkMovementMethod::class.java).to(OpenWebViewMovementMethod::class.java).singleton()
        bind(ImageLoader::class.java).to(GlideImageLoader::class.java).singleton()
        bind(StatusBarUtils::class.java).to(StatusBarUtilsImpl::class.java)
    }

}
