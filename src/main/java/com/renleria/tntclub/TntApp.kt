/*
 * Application class that builds the Toothpick scope on startup, injects its own fields from it,
 * and then sets up crash reporting, the event bus, analytics, emoji and push services in a fixed
 * order. The companion object holds process-wide handles (context, scope, tracker and advertising
 * id), which other code reads through static getters once onCreate has filled them. Later steps of
 * onCreate use the injected fields, so injection has to come first. The advertising id is fetched
 * asynchronously and stays null until that lookup succeeds.
 */
package com.renleria.tntclub

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color

import androidx.appcompat.app.AppCompatDelegate
import androidx.emoji.text.EmojiCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.crashlytics.android.answers.Answers
import com.renleria.repository.advertising.AdvertisingPrefsWorker
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.common.di.qualifier.DebugTimberTreeName
import com.renleria.tntclub.core.onesignalhandler.OneSignalNotificationOpenedHandler
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.injection.modules.ApiModule
import com.renleria.tntclub.injection.modules.AppModule
import com.renleria.tntclub.injection.modules.DebugModule
import com.renleria.tntclub.injection.modules.NavigationModule
import com.renleria.tntclub.injection.modules.PromosModule
import com.renleria.tntclub.injection.modules.RepositoryModule
import com.renleria.tntclub.injection.modules.UseCaseModule
import com.renleria.tntclub.injection.modules.UtilsModule
import com.renleria.tntclub.ui.emoji.TntEmojiCompatConfig
import com.renleria.tntclub.utils.AnalyticsUtils
import com.renleria.tntclub.utils.ImageUtils
import com.renleria.tntclub.utils.ViewUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import io.fabric.sdk.android.Fabric
import io.paperdb.Paper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick
import toothpick.smoothie.module.SmoothieApplicationModule

@SuppressLint("Registered")
open class TntApp : MultiDexApplication(), Configuration.Provider {

    companion object {
        /**
         * Null until the background lookup in getAdvertisingID succeeds, and it stays null if that
         * lookup fails.
         */
        private var advertId: String? = null
        /**
         * These lateinit values are set in onCreate, and reading them through the getters before
         * that throws UninitializedPropertyAccessException.
         */
        private lateinit var tracker: Tracker
        private lateinit var appScope: Scope
        private lateinit var appContext: Context

        @JvmStatic
        fun getAdvertID(): String? = advertId

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getAppScope(): Scope = appScope

        @JvmStatic
        fun getTracker(): Tracker = tracker
    }

    @DebugTimberTreeName
    @Inject
    lateinit var debugTree: Timber.Tree

    @Inject
    lateinit var advertisingPrefsWorker: AdvertisingPrefsWorker

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var registrationRepository: RegistrationRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var oneSignalNotificationOpenedHandler: OneSignalNotificationOpenedHandler

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        MultiDex.install(this)
    }

    @SuppressLint("CheckResult")
    fun getAdvertisingID() {
        // The lookup blocks, so it runs on the io scheduler, and the id is saved to preferences on
        // that thread before being assigned on the main thread. A null id becomes an error under
        // RxJava 2 and is only logged at debug level.
        Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess(advertisingPrefsWorker::putAdvertID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ advertId = it }, { e -> Timber.d(e) })
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Set before the other steps so that code run later in onCreate can read it through
        // getAppContext.
        appContext = this
        Paper.init(this)
        Toothpick.setConfiguration(toothpick.configuration.Configuration.forProduction())
        appScope = Toothpick.openScopes("ApplicationScope")
        // ApiModule and PromosModule get providers rather than instances, so ConfigRepository and
        // ApiExceptionRepository are resolved only when first requested, after all modules are
        // installed.
        appScope.installModules(
            SmoothieApplicationModule(this),
            AppModule(this),
            DebugModule(),
            ApiModule(
                appScope.getProvider(ConfigRepository::class.java),
                appScope.getProvider(ApiExceptionRepository::class.java)
            ),
            RepositoryModule(),
            UseCaseModule(),
            UtilsModule(),
            PromosModule(
                this,
                appScope.getProvider(ApiExceptionRepository::class.java),
                appScope.getProvider(ConfigRepository::class.java)
            ),
            NavigationModule()
        )
        // Must follow installModules and come before any use of the injected fields below, such as
        // analytics and configRepository in the Metrica setup.
        Toothpick.inject(this, appScope)

        // From here on, Timber calls that carry a throwable at warn level or above reach
        // Crashlytics.
        Timber.plant(CrashlyticsTree())

        Fabric.with(this, Answers())

        // Crash screen settings are silent in the background, hide error details and set no
        // minimum gap between crashes; none of them take effect until apply() is called.
        val builder = CaocConfig.Builder.create()
        builder.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
        builder.showErrorDetails(false)
        builder.minTimeBetweenCrashesMs(0)
        builder.errorActivity(null)
        builder.apply()

        try {
            // installDefaultEventBus throws if a default instance already exists, so that failure
            // is logged rather than stopping startup.
            EventBus.builder().addIndex(ThtClubEventBusIndexes()).installDefaultEventBus()
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Undelivered Rx errors are reported instead of crashing the app
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e)
        }

        tracker = GoogleAnalytics.getInstance(this).newTracker(
            getString(R.string.ga_trackingId)
        )

        val yandexBuilder =
            YandexMetricaConfig.newConfigBuilder(analytics.getYandexApiKey()).withLogs()
        // When both a config and a d-session already exist, Metrica reports its first activation
        // as an update rather than a new install.
        if (configRepository.getConfig() != null && registrationRepository.hasDSession()) {
            yandexBuilder.handleFirstActivationAsUpdate(true)
        }
        val yandexMetricaConfig = yandexBuilder.build()

        YandexMetrica.activate(applicationContext, yandexMetricaConfig)
        YandexMetrica.enableActivityAutoTracking(this)

        analytics.prepareYandexParams()

        // Started here, so advertId can still be null for code that runs right after onCreate.
        getAdvertisingID()
        FirebaseApp.initializeApp(this)

        try {
            // Any failure to update the security provider is dropped, and startup continues.
            ProviderInstaller.installIfNeeded(this)
        } catch (ex: Exception) {
        }

        val emojiConfig = TntEmojiCompatConfig(this)
        // With replaceAll false, only emoji the system cannot draw are replaced, and the
        // transparent indicator hides the span marker.
        emojiConfig.setReplaceAll(false)
            .setEmojiSpanIndicatorColor(Color.TRANSPARENT)
        EmojiCompat.init(emojiConfig)

        EmojiCompat.get().registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                Timber.d("initialized")
            }

            override fun onFailed(throwable: Throwable?) {
                Timber.e(throwable)
            }
        })

        // Verbose SDK logs go to logcat, and visual alert logging is off.
        OneSignal.setLogLevel(
            OneSignal.LOG_LEVEL.VERBOSE,
            OneSignal.LOG_LEVEL.NONE
        )

        initOneSignal()

        // Screen size is sent as height, then width, e.g. "1920 - 1080", together with the maximum
        // texture size.
        AnalyticsUtils.sendAnswersEvent(
            "Launch",
            "screen size",
            "${ViewUtils.getScreenHeight()} - ${ViewUtils.getScreenWidth()}",
            "max texture size",
            "${ImageUtils.getMaxTextureSize()}"
        )
    }

    private fun initOneSignal() {
        // Context is set before the app id, and notification taps go to the injected handler, so
        // this has to run after injection.
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler(oneSignalNotificationOpenedHandler)
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
    }

    /**
     * Returns a default configuration, with no custom worker factory or executor set.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder()
            .build()
    }
}
