package com.renleria.tntclub.screens.loyalty

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renleria.repository.config.ConfigChangeListener
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.loyalty.api.LoyaltyApi
import com.renleria.repository.loyalty.api.PayReverseApi
import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl
import com.renleria.thtclub.R
import com.renleria.tntclub.common.orientation.OrientationProvider
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.AnalyticsScreen
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.injection.providers.BaseApiProvider
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragment
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragmentBuilder
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragment
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragmentBuilder
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.utils.schedulers.AppSchedulerProvider
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo
import io.paperdb.Paper
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.smoothie.module.SmoothieApplicationModule
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Hosts the cashback loyalty screens in tests against the stand-in server. Until the app's start
 * (TntApp and its modules) is in the build, this opens ApplicationScope the way TntApp does, with
 * the loyalty classes bound as RepositoryModule, ApiModule and AppModule bind them (the partner's
 * API at R.string.loyalty_api_url through the app's BaseApiProvider), and test doubles for the
 * other parts' services it only passes through (the signed-in user, analytics, the navigator).
 */
object LoyaltyHost {

    const val USER_ID = 7
    const val TOKEN = "loyalty-user-token"

    /** Screens the loyalty screens sent. */
    val screens = mutableListOf<String>()

    fun start(loggedIn: Boolean = true) {
        screens.clear()
        StubServer.start()
        StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Toothpick.reset()
        Toothpick.openScope("ApplicationScope").installModules(SmoothieApplicationModule(app), module(app, loggedIn))
    }

    private fun module(app: Application, loggedIn: Boolean) = object : Module() {
        init {
            bind(Context::class.java).toInstance(app)
            val client = Provider { OkHttpClient() }
            bind(LoyaltyApi::class.java).toInstance(BaseApiProvider(LoyaltyApi::class.java, client,
                    Provider { app.getString(R.string.loyalty_api_url) }).get())
            bind(PayReverseApi::class.java).toInstance(BaseApiProvider(PayReverseApi::class.java, client,
                    Provider { StubServer.baseUrl() }).get())
            bind(LoyaltyRepository::class.java).to(LoyaltyRepositoryImpl::class.java)
            bind(SchedulersProvider::class.java).to(AppSchedulerProvider::class.java).singleton()

            bind(RegistrationRepository::class.java).toInstance(double(
                    "hasToken" to { loggedIn }, "getToken" to { if (loggedIn) TOKEN else null }))
            bind(ProfileRepository::class.java).toInstance(double("getUserId" to { Single.just(USER_ID.toString()) }))
            bind(Analytics::class.java).toInstance(double("sendScreen" to { args -> screens.add((args!![0] as AnalyticsScreen).screenName) }))
            bind(TntNavigator::class.java).toInstance(double())
            bind(OrientationProvider::class.java).toInstance(double("getDefaultOrientation" to { -1 }))
            bind(ConfigChangeListener::class.java).toInstance(double())
            bind(ConfigRepository::class.java).toInstance(double())
            bind(ApiExceptionRepository::class.java).toInstance(double())
            bind(ShopLocalRepo::class.java).toInstance(double())
            bind(NetworkInfoRepo::class.java).toInstance(double())
            bind(SystemInfoRepo::class.java).toInstance(double())
        }
    }

    /** The offer detail screen as the offers list starts it. */
    fun offerDetail(id: Int, name: String): OfferDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity::class.java)
                .putExtra(OfferDetailFragment.ITEM_ID, id).putExtra(OfferDetailFragment.ITEM_NAME, name)
                .putExtra(OfferDetailFragment.ITEM_URL, "http://localhost:8089/loyalty/go/$id")
        val controller = Robolectric.buildActivity(OfferDetailActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        injectFragmentArgs(controller.create().get())
        return controller.start().postCreate(null).resume().visible().get()
    }

    /** A plain activity of the app's look, hosting [fragment] as the app's tabs would. */
    fun host(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        injectFragmentArgs(controller.setup().get())
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get()
    }

    /** The texts of the list's rows as laid out, in order. */
    fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).flatMap { textsIn(list.getChildAt(it)) }
    }

    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fills the @Arg fields of the fragments that [activity] adds, as FragmentArgs.inject does through
     * the global AutoFragmentArgInjector index, which comes into the build once all parts are in.
     */
    fun injectFragmentArgs(activity: FragmentActivity) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is OfferDetailFragment) OfferDetailFragmentBuilder.injectArguments(f)
                if (f is PaymentsFragment) PaymentsFragmentBuilder.injectArguments(f)
            }
        }, false)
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
                    else -> null
                }
            }
        } as T
    }
}
