package testing

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.gson.Gson
import com.renleria.repository.config.ConfigChangeListener
import com.renleria.repository.config.ConfigChangeListenerImpl
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.likes.LikesApi
import com.renleria.repository.registration.RegistrationApi
import com.renleria.repository.registration.RegistrationRepositoryImpl
import com.renleria.repository.voting.voting.VotingRepositoryImpl
import com.renleria.repository.voting.voting.VotingRepositoryKtImpl
import com.renleria.repository.voting.voting.api.VotingApi
import com.renleria.repository.voting.voting.api.VotingApiKt
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Config
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.VotingRepository
import com.renleria.tntclub.domain.voting.VotingRepositoryKt
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.comments.repository.api.CommentsApi
import com.renleria.tntclub.screens.feed.feed_repository.api.FeedApi
import com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretApi
import com.renleria.tntclub.domain.likes.LikesRepository
import com.renleria.repository.likes.LikesRepositoryImpl
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import io.paperdb.Paper
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The application scope that part P5's screens inject from, over the stand-in server, while the
 * start part's app class (which installs the app's modules) is not in the build: the API
 * interfaces on Retrofit at the stand-in, the app's own repositories, a config with the stand-in's
 * websocket and media hosting, and recording doubles for the image loader, dialogs, analytics,
 * navigator, authorization, orientation and API errors, whose implementations the start part writes.
 */
object P5Scope {

    /** The user's token: the stand-in keeps likes, votes and comments by it. */
    const val USER = "p5-user"

    /** Calls made on the recording doubles, as "Interface.method". */
    val calls = CopyOnWriteArrayList<String>()

    fun install(token: String? = USER): Scope {
        val base = StubServer.start()
        StubServer.reset()
        calls.clear()
        Toothpick.reset()
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Paper.book("Voting").destroy()
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val config = Gson().fromJson(
            """{"apiDomain":"$base","mediahosting":"$base","webSocketUrl":"ws://localhost:${StubServer.PORT}/api/mobile/ws"}""",
            Config::class.java
        )
        val scope = Toothpick.openScope("ApplicationScope")
        scope.installModules(object : Module() {
            init {
                bind(Context::class.java).toInstance(app)
                bind(Resources::class.java).toInstance(app.resources)
                bind(WindowManager::class.java).toInstance(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                listOf(VotingApi::class.java, VotingApiKt::class.java, RegistrationApi::class.java, LikesApi::class.java,
                    FeedApi::class.java, CommentsApi::class.java, FeedSecretApi::class.java).forEach { api -> bindApi(api, retrofit.create(api)) }
                bind(RegistrationRepository::class.java).to(RegistrationRepositoryImpl::class.java).singleton()
                bind(LikesRepository::class.java).to(LikesRepositoryImpl::class.java)
                bind(ResourceUtils::class.java).toInstance(ResourceUtils(app))
                bind(VotingRepository::class.java).to(VotingRepositoryImpl::class.java).singleton()
                bind(VotingRepositoryKt::class.java).to(VotingRepositoryKtImpl::class.java).singleton()
                bind(ConfigRepository::class.java).toInstance(double(ConfigRepository::class.java) { name ->
                    if (name == "getConfig") config else null
                })
                bind(ConfigChangeListener::class.java).to(ConfigChangeListenerImpl::class.java)
                bind(OrientationProvider::class.java).toInstance(double(OrientationProvider::class.java) { name ->
                    if (name == "getDefaultOrientation") ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else null
                })
                bind(TntNavigator::class.java).toInstance(double(TntNavigator::class.java))
                bind(ApiExceptionRepository::class.java).toInstance(double(ApiExceptionRepository::class.java))
                bind(AuthNavigation::class.java).toInstance(double(AuthNavigation::class.java))
                bind(LinkMovementMethod::class.java).to(OpenWebViewMovementMethod::class.java)
                bind(ImageLoader::class.java).toInstance(double(ImageLoader::class.java))
                bind(DialogUtils::class.java).toInstance(double(DialogUtils::class.java))
                bind(Analytics::class.java).toInstance(double(Analytics::class.java))
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T> bindApi(api: Class<T>, instance: Any) = bind(api).toInstance(instance as T)
        })
        token?.let { scope.getInstance(RegistrationRepository::class.java).putToken(it) }
        return scope
    }

    /**
     * A recording double of an interface: each call is kept in [calls]; [answer] gives its result,
     * and otherwise interfaces get doubles too, Glide requests an empty bitmap request and other types their
     * empty value.
     */
    fun <T> double(type: Class<T>, answer: (String) -> Any? = { null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
            calls += "${type.simpleName}.${method.name}"
            answer(method.name) ?: when {
                method.name == "toString" -> type.simpleName
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> false
                method.returnType.isInterface -> double(method.returnType)
                method.returnType == RequestBuilder::class.java -> Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(null as String?)
                method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java -> false
                method.returnType == Integer.TYPE -> 0
                method.returnType == java.lang.Long.TYPE -> 0L
                else -> null
            }
        })
}
