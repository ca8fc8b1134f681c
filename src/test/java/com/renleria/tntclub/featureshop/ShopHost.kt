package com.renleria.tntclub.featureshop

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renleria.repository.loyalty.api.LoyaltyApi
import com.renleria.repository.newtwork.NetworkInfoRepoImpl
import com.renleria.repository.shop.ShopLocalRepoImpl
import com.renleria.repository.shop.ShopRepositoryImpl
import com.renleria.repository.shop.address.AddressRepoImpl
import com.renleria.repository.shop.api.address.AddressApi
import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.repository.shop.cabinet.CabinetRepoImpl
import com.renleria.repository.shop.coupons.CouponsRepoImpl
import com.renleria.repository.shop.invites.InviteRepoImpl
import com.renleria.repository.shop.posters.PostersLocalRepoImpl
import com.renleria.repository.shop.posters.PostersRepoImpl
import com.renleria.repository.systeminfo.SystemInfoRepoImpl
import com.renleria.tntclub.base.view.AuthNavigation
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.AnalyticsEvent
import com.renleria.tntclub.domain.analytics.AnalyticsScreen
import com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.profile.models.UserProfileResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo
import com.renleria.tntclub.domain.shop.invites.InviteRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersRepo
import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.util.DialogContentResProvider
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.validators.EmailValidator
import io.paperdb.Paper
import io.reactivex.Single
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import stubserver.StubServer
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.smoothie.module.SmoothieApplicationModule
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Hosts the bonus shop in tests against the stand-in server. Until the app's start (TntApp and its
 * modules) is in the build, this opens ApplicationScope the way TntApp does, with the shop's own
 * classes bound as the app's RepositoryModule and NavigationModule bind them, and with test doubles
 * for the other parts' services that the shop only passes through (login state, profile,
 * analytics, images, the app navigator, the loyalty service's accruals: none). With TntApp running, its scope is used as it is and only
 * the user's token is set.
 */
object ShopHost {

    const val TOKEN = "shop-user-token"
    const val EMAIL = "ivan@example.com"

    /** Screens and events the shop sent, in order. */
    val analytics = mutableListOf<Any>()

    /** Times the shop asked for the app's "log in first" dialog. */
    var noAuthDialogs = 0

    private var loggedIn = true

    fun start(loggedIn: Boolean = true) {
        this.loggedIn = loggedIn
        analytics.clear()
        noAuthDialogs = 0
        StubServer.start()
        StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        listOf("ShopMainTypesBook", "book poster actors").forEach { Paper.book(it).destroy() }
        if (app.javaClass.name == "com.renleria.tntclub.TntApp") {
            val registration = Toothpick.openScope("ApplicationScope").getInstance(RegistrationRepository::class.java)
            if (loggedIn) registration.putToken(TOKEN)
            return
        }
        Toothpick.reset()
        Toothpick.openScope("ApplicationScope").installModules(SmoothieApplicationModule(app), appModule(app))
    }

    private fun appModule(app: Application) = object : Module() {
        init {
            bind(Context::class.java).toInstance(app)
            val retrofit = Retrofit.Builder().baseUrl(StubServer.baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .build()
            bind(ShopMainApi::class.java).toInstance(retrofit.create(ShopMainApi::class.java))
            bind(AddressApi::class.java).toInstance(retrofit.create(AddressApi::class.java))
            bind(LoyaltyApi::class.java).toInstance(double("getSuccessOffers" to { Single.just(emptyList<Any>()) }))
            bind(ShopRepository::class.java).to(ShopRepositoryImpl::class.java)
            bind(ShopLocalRepo::class.java).to(ShopLocalRepoImpl::class.java).singleton()
            bind(PostersRepo::class.java).to(PostersRepoImpl::class.java).singleton()
            bind(PostersLocalRepo::class.java).to(PostersLocalRepoImpl::class.java).singleton()
            bind(CabinetRepo::class.java).to(CabinetRepoImpl::class.java).singleton()
            bind(CouponsRepo::class.java).to(CouponsRepoImpl::class.java).singleton()
            bind(AddressRepo::class.java).to(AddressRepoImpl::class.java).singleton()
            bind(InviteRepo::class.java).to(InviteRepoImpl::class.java).singleton()
            bind(DialogResRepo::class.java).to(DialogContentResProvider::class.java)
            bind(NetworkInfoRepo::class.java).to(NetworkInfoRepoImpl::class.java)
            bind(SystemInfoRepo::class.java).to(SystemInfoRepoImpl::class.java)
            bind(StringValidator::class.java).withName(EmailValidatorQualifier::class.java).to(EmailValidator::class.java).singleton()
            val cicerone = Cicerone.create(FlowRouter())
            bind(FlowRouter::class.java).toInstance(cicerone.router)
            bind(NavigatorHolder::class.java).toInstance(cicerone.navigatorHolder)

            bind(RegistrationRepository::class.java).toInstance(double(
                    "hasToken" to { loggedIn }, "getToken" to { if (loggedIn) TOKEN else null }))
            bind(ProfileRepository::class.java).toInstance(double(
                    "getUserProfile" to { UserProfileResponse().apply { email = EMAIL } },
                    "getUserId" to { Single.just("user-1") }))
            bind(Analytics::class.java).toInstance(double(
                    "sendScreen" to { args -> analytics.add((args!![0] as AnalyticsScreen).screenName) },
                    "sendEvent" to { args -> analytics.add(args!![0] as AnalyticsEvent) }))
            bind(DialogUtils::class.java).toInstance(double("showNoAuthDialog" to { noAuthDialogs++ }))
            bind(ImageLoader::class.java).toInstance(double())
            bind(TntNavigator::class.java).toInstance(double())
            bind(OrientationProvider::class.java).toInstance(double("getDefaultOrientation" to { -1 }))
            bind(AuthNavigation::class.java).toInstance(double())
            bind(LinkMovementMethod::class.java).to(OpenWebViewMovementMethod::class.java).singleton()
        }
    }

    /** A test double of an interface: the named methods answer as given, the others do nothing. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> double(vararg answers: Pair<String, (Array<out Any?>?) -> Any?>): T {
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

    /** A plain activity of the app's look, hosting [fragment] as the app's tabs would. */
    fun hostFragment(fragment: Fragment): ActivityController<AppCompatActivity> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.TntShopTheme)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return controller
    }

    /** The shop's activity as the app starts it, with the given intent. */
    fun <T : AppCompatActivity> start(activity: Class<T>, intent: Intent): ActivityController<T> =
            Robolectric.buildActivity(activity, intent).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts of the list's rows as laid out, in order. */
    fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).flatMap { textsIn(list.getChildAt(it)) }
    }

    fun textsIn(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A call to the stand-in server as the user, outside the app (for what another test covers). */
    fun post(path: String, body: String): String =
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(StubServer.baseUrl() + path)
                    .header("Authorization", TOKEN)
                    .post(okhttp3.RequestBody.create("application/json".toMediaTypeOrNull(), body)).build())
                    .execute().use { it.body!!.string() }
}
