package com.renleria.tntclub.bonusvote

import android.content.Context
import android.os.Looper
import android.text.method.LinkMovementMethod
import com.google.gson.Gson
import com.renleria.repository.config.ConfigChangeListener
import com.renleria.repository.epica.BonusVoteRepositoryImpl
import com.renleria.repository.epica.api.EpicaApi
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractor
import com.renleria.tntclub.domain.bonusvoting.usecases.BonusVoteInteractorImpl
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Config
import com.renleria.tntclub.domain.repository.BonusVoteRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.schedulers.AppSchedulerProvider
import io.paperdb.Paper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.smoothie.module.SmoothieApplicationModule
import java.lang.reflect.Proxy
import com.renleria.tntclub.screens.epica.repository.api.EpicaApi as ScanVoteApi

/**
 * Hosts the promo screens in tests against the stand-in server. Until the app's start (TntApp and its
 * modules) is in the build, this opens ApplicationScope the way TntApp does, with the promos' own
 * classes bound as PromosModule binds them, the app config read from the stand-in's config file, and
 * test doubles for the other parts' services that the promos only pass through (login state,
 * analytics, images, dialogs, log-in and app navigation, error reports). With TntApp running, its scope is used as it is and only the
 * user's token is set.
 */
object PromoHost {

    const val TOKEN = "promo-user-token"

    /** Screens and events sent, in order. */
    val analytics = mutableListOf<Any>()

    private var loggedIn = true

    fun start(loggedIn: Boolean = true): Scope {
        this.loggedIn = loggedIn
        analytics.clear()
        StubServer.start()
        StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Paper.book().destroy()
        if (app.javaClass.name == "com.renleria.tntclub.TntApp") {
            val scope = Toothpick.openScope("ApplicationScope")
            if (loggedIn) scope.getInstance(RegistrationRepository::class.java).putToken(TOKEN)
            return scope
        }
        Toothpick.reset()
        return Toothpick.openScope("ApplicationScope").apply { installModules(SmoothieApplicationModule(app), module(app)) }
    }

    private fun module(app: Context) = object : Module() {
        init {
            val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            bind(Context::class.java).toInstance(app)
            bind(BonusVoteRepository::class.java).to(BonusVoteRepositoryImpl::class.java).singleton()
            bind(BonusVoteInteractor::class.java).to(BonusVoteInteractorImpl::class.java).singleton()
            bind(EpicaApi::class.java).toInstance(retrofit.create(EpicaApi::class.java))
            bind(ScanVoteApi::class.java).toInstance(retrofit.create(ScanVoteApi::class.java))
            bind(SchedulersProvider::class.java).to(AppSchedulerProvider::class.java).singleton()

            val config = PromoHost::class.java.classLoader!!.getResourceAsStream("stubserver/p1/config.json")!!
                .reader().use { Gson().fromJson(it, Config::class.java) }
            bind(ConfigRepository::class.java).toInstance(double("getConfig" to { config }))
            bind(RegistrationRepository::class.java).toInstance(double(
                "hasToken" to { loggedIn }, "getToken" to { if (loggedIn) TOKEN else null }))
            bind(Analytics::class.java).toInstance(double(
                "sendScreen" to { args -> analytics.add(args!![0]!!) }, "sendEvent" to { args -> analytics.add(args!![0]!!) }))
            bind(ImageLoader::class.java).toInstance(double())
            bind(DialogUtils::class.java).toInstance(double())
            bind(AuthNavigation::class.java).toInstance(double())
            bind(LinkMovementMethod::class.java).to(OpenWebViewMovementMethod::class.java).singleton()
            bind(ConfigChangeListener::class.java).toInstance(double())
            bind(ApiExceptionRepository::class.java).toInstance(double())
            bind(TntNavigator::class.java).toInstance(double())
            bind(OrientationProvider::class.java).toInstance(double("getDefaultOrientation" to { -1 }))
        }
    }

    /** The calls a view received, by method name, with their arguments. */
    class Recorder {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        fun args(name: String): List<List<Any?>> = calls.filter { it.first == name }.map { it.second }
        fun last(name: String): List<Any?> = args(name).last()
    }

    /** A view of the given interface that records what its presenter tells it; [answers] as for [double]. */
    inline fun <reified T> recordingView(recorder: Recorder, vararg answers: Pair<String, (Array<out Any?>?) -> Any?>): T =
        double<T>(*answers).let { inner ->
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                if (method.declaringClass != Any::class.java) recorder.calls += method.name to (args?.toList() ?: emptyList())
                method.invoke(inner, *(args ?: emptyArray()))
            } as T
        }

    /** A test double of an interface: the named methods answer as given, the others do nothing. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> double(vararg answers: Pair<String, (Array<out Any?>?) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            byName[method.name]?.invoke(args) ?: when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName + " double"
                else -> when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> if (method.returnType.isInterface) Proxy.newProxyInstance(method.returnType.classLoader, arrayOf(method.returnType)) { p, m, _ -> if (m.returnType == method.returnType) p else null } else null
                }
            }
        } as T
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
