package com.renleria.tntclub.screens

import android.app.ActivityManager
import android.content.Context
import com.renleria.repository.config.ConfigApiCreator
import com.renleria.repository.config.ConfigApiWorker
import com.renleria.repository.config.ConfigPersistPaperWorker
import com.renleria.repository.config.ConfigRepositoryImpl
import com.renleria.repository.config.TntOkHttpClientInitializer
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.live_stream.LiveStreamRepositoryImpl
import com.renleria.repository.live_stream.api.LiveStreamApi
import com.renleria.repository.ssl.TLSSocketFactory
import com.renleria.repository.tvprogram.api.TvProgramApi
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.config.ConfigConstProviderImpl
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.injection.providers.BaseApiProvider
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.feed.feed_repository.api.FeedApi
import com.renleria.tntclub.screens.projects.data.api.ProjectsApi
import com.renleria.tntclub.screens.projects.data.repositoty.ProjectsRepositoryImpl
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.projects.domain.ProjectsUseCaseImpl
import com.renleria.tntclub.screens.stars.core.repository.api.StarsApi
import com.renleria.tntclub.screens.video.data.api.VideoApi
import com.renleria.tntclub.screens.video.data.repository.VideoRepositoryImpl
import com.renleria.tntclub.screens.video.domain.VideoUseCaseImpl
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.systemdata.VersionUtilsKt
import com.renleria.tntclub.utils.schedulers.AppSchedulerProvider
import io.paperdb.Paper
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testing.standInServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Hosts part P6's presenters in tests against the stand-in server. Until the app's start (TntApp
 * and its modules) is in the build, this opens ApplicationScope the way TntApp does: the APIs made
 * by the app's BaseApiProvider, the config loaded by the app's ConfigRepositoryImpl, the video,
 * projects and live classes bound as the app's RepositoryModule and UseCaseModule bind them, and
 * test doubles for the login state and analytics. Toothpick's factories build the rest.
 */
object P6Host {

    const val TOKEN = "p6-user-token"

    lateinit var scope: Scope

    fun start(): Scope {
        standInServer()
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Paper.book().destroy()
        Paper.book("ConfigBook").destroy()
        Toothpick.reset()
        scope = Toothpick.openScope("ApplicationScope")
        scope.installModules(appModule(app))
        return scope
    }

    private fun <T> api(service: Class<T>): T =
        BaseApiProvider(service, Provider { OkHttpClient() }, Provider { StubServer.baseUrl() }).get()

    private fun config(context: Context): ConfigRepositoryImpl {
        val creator = ConfigApiCreator(TLSSocketFactory(), object : TntOkHttpClientInitializer {
            override fun getBuilder() = OkHttpClient.Builder()
        }, RxErrorHandlingCallAdapterFactory.create())
        val versionUtils = VersionUtilsKt(context, context.packageManager,
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val errors = Provider<ApiExceptionRepository> { double() }
        return ConfigRepositoryImpl(ConfigApiWorker(ConfigConstProviderImpl(com.renleria.tntclub.systemdata.ResourceUtils(context)), creator),
            ConfigPersistPaperWorker(), errors, versionUtils).also { it.loadConfigSync().blockingFirst() }
    }

    private fun appModule(app: android.app.Application) = object : Module() {
        init {
            bind(Context::class.java).toInstance(app)
            bind(VideoApi::class.java).toInstance(api(VideoApi::class.java))
            bind(ProjectsApi::class.java).toInstance(api(ProjectsApi::class.java))
            bind(StarsApi::class.java).toInstance(api(StarsApi::class.java))
            bind(TvProgramApi::class.java).toInstance(api(TvProgramApi::class.java))
            bind(LiveStreamApi::class.java).toInstance(api(LiveStreamApi::class.java))
            bind(FeedApi::class.java).toInstance(api(FeedApi::class.java))
            bind(ConfigRepository::class.java).toInstance(config(app))
            bind(SchedulersProvider::class.java).to(AppSchedulerProvider::class.java)
            bind(VideoRepository::class.java).to(VideoRepositoryImpl::class.java).singleton()
            bind(VideoUseCase::class.java).to(VideoUseCaseImpl::class.java)
            bind(ProjectsRepository::class.java).to(ProjectsRepositoryImpl::class.java).singleton()
            bind(ProjectsUseCase::class.java).to(ProjectsUseCaseImpl::class.java)
            bind(LiveStreamRepository::class.java).to(LiveStreamRepositoryImpl::class.java)
            bind(RegistrationRepository::class.java).toInstance(double(
                "hasToken" to { true }, "getToken" to { TOKEN }, "getDSession" to { "p6-session" }))
            bind(Analytics::class.java).toInstance(double())
            bind(ApiExceptionRepository::class.java).toInstance(double())
            bind(TntNavigator::class.java).toInstance(double())
        }
    }

    /** Calls a view double received, by method name, with their arguments. */
    class Calls {
        val all = mutableListOf<Pair<String, List<Any?>>>()
        fun of(name: String) = synchronized(all) { all.filter { it.first == name }.map { it.second } }
    }

    /** A view double that records every call in [calls]. */
    inline fun <reified T> view(calls: Calls): T = double<T> { name, args ->
        synchronized(calls.all) { calls.all += name to (args?.toList() ?: emptyList()) }
    }

    /** A test double of an interface: the named methods answer as given, the others do nothing. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> double(vararg answers: Pair<String, (Array<out Any?>?) -> Any?>): T =
        double<T>(answers.toMap()) { _, _ -> }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> double(answers: Map<String, (Array<out Any?>?) -> Any?> = emptyMap(),
                                  crossinline record: (String, Array<out Any?>?) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            record(method.name, args)
            answers[method.name]?.invoke(args) ?: when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName + " double"
                else -> when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        } as T
}
