package testing

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.renleria.repository.config.ConfigApiCreator
import com.renleria.repository.config.ConfigApiWorker
import com.renleria.repository.config.ConfigPersistPaperWorker
import com.renleria.repository.config.ConfigRepositoryImpl
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.feedback.FeedBackApi
import com.renleria.repository.feedback.FeedBackMapper
import com.renleria.repository.feedback.FeedBackRepositoryImpl
import com.renleria.repository.mediahosting.MediahostingApi
import com.renleria.repository.mediahosting.MediahostingRepositoryImpl
import com.renleria.repository.mediahosting.UploadApi
import com.renleria.repository.passmedialogin.api.UserAuthApi
import com.renleria.repository.passmedialogin.repo.UserAuthRepositoryImpl
import com.renleria.repository.profile.ProfileRepositoryImpl
import com.renleria.repository.profile.api.NonSSLApi
import com.renleria.repository.profile.api.ProfileApi
import com.renleria.repository.registration.RegistrationApi
import com.renleria.repository.registration.RegistrationRepositoryImpl
import com.renleria.repository.ssl.TLSSocketFactory
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.config.ConfigConstProviderImpl
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.feedback.FeedBackInteractor
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.passmedialogin.UserAuthRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.VotingRepository
import com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.systemdata.VersionUtilsKt
import com.renleria.tntclub.utils.schedulers.AppSchedulerProvider
import io.paperdb.Paper
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.smoothie.module.SmoothieApplicationModule
import java.lang.reflect.Proxy

/**
 * Hosts the account screens in tests against the stand-in server. Until the app's start (TntApp and
 * its modules) is in the build, this opens ApplicationScope with the account's own classes bound as
 * the app's RepositoryModule, ApiModule, AppModule, UtilsModule and NavigationModule bind them (the config loaded
 * from the stand-in, the APIs on its address), and with plain doubles for the other parts' services
 * that the account screens only pass through (the app navigator, analytics, orientation, votes,
 * dialogs).
 */
object AccountHost {

    val app: Context get() = RuntimeEnvironment.getApplication()

    fun start() {
        standInServer()
        Paper.init(app)
        Paper.book("ConfigBook").destroy()
        Toothpick.reset()
        val config = configRepository()
        config.loadConfigSync().blockingFirst()
        Toothpick.openScope("ApplicationScope").installModules(SmoothieApplicationModule(app as android.app.Application), object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(Gson::class.java).toInstance(Gson())
                bind(ConfigRepository::class.java).toInstance(config)
                val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .build()
                listOf(RegistrationApi::class.java, UserAuthApi::class.java, ProfileApi::class.java, NonSSLApi::class.java,
                    MediahostingApi::class.java, UploadApi::class.java, FeedBackApi::class.java).forEach { bindApi(it, retrofit) }
                bind(RegistrationRepository::class.java).to(RegistrationRepositoryImpl::class.java).singleton()
                bind(UserAuthRepository::class.java).to(UserAuthRepositoryImpl::class.java)
                bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java).singleton()
                bind(MediahostingRepository::class.java).to(MediahostingRepositoryImpl::class.java).singleton()
                // As RepositoryModule and UseCaseModule bind them (these classes have no Toothpick factories).
                bind(FeedBackInteractor::class.java).toProviderInstance {
                    val scope = Toothpick.openScope("ApplicationScope")
                    FeedBackInteractor(FeedBackRepositoryImpl(scope.getInstance(FeedBackApi::class.java),
                        scope.getInstance(RegistrationRepository::class.java), FeedBackMapper()), scope.getInstance(MediahostingRepository::class.java))
                }
                bind(DialogUtils::class.java).toInstance(double())
                bind(SchedulersProvider::class.java).to(AppSchedulerProvider::class.java).singleton()
                bind(TntDialogNavigator::class.java).to(TntDialogNavigatorImpl::class.java).singleton()
                bind(TntNavigator::class.java).toInstance(double())
                bind(Analytics::class.java).toInstance(double())
                bind(OrientationProvider::class.java).toInstance(double("getDefaultOrientation" to { -1 }))
                bind(VotingRepository::class.java).toInstance(double())
                bind(AuthNavigation::class.java).toInstance(double())
                bind(android.text.method.LinkMovementMethod::class.java).to(OpenWebViewMovementMethod::class.java).singleton()
            }
        })
    }

    private fun <T> Module.bindApi(api: Class<T>, retrofit: Retrofit) {
        bind(api).toInstance(retrofit.create(api))
    }

    private fun configRepository(): ConfigRepositoryImpl {
        val creator = ConfigApiCreator(TLSSocketFactory(), object : com.renleria.repository.config.TntOkHttpClientInitializer {
            override fun getBuilder() = OkHttpClient.Builder()
        }, RxErrorHandlingCallAdapterFactory.create())
        val versionUtils = VersionUtilsKt(app, app.packageManager, app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val errors = javax.inject.Provider<ApiExceptionRepository> { double() }
        return ConfigRepositoryImpl(ConfigApiWorker(ConfigConstProviderImpl(ResourceUtils(app)), creator), ConfigPersistPaperWorker(), errors, versionUtils)
    }

    fun <T> instance(type: Class<T>): T = Toothpick.openScope("ApplicationScope").getInstance(type)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The browser's part of a web page: a call to the stand-in that does not follow redirects; the Location it leads to. */
    fun redirectOf(request: okhttp3.Request): String {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(request).execute().use { return it.header("Location") ?: error("no redirect from ${request.url}: ${it.code}") }
    }

    /** A test double of an interface: the named methods answer as given, the others do nothing. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> double(vararg answers: Pair<String, (Array<out Any?>?) -> Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            byName[method.name]?.invoke(args) ?: when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        } as T
    }
}
