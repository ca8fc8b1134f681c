package com.renleria.tntclub.featureshop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.featureshop.dialog.TntShopDialog
import com.renleria.tntclub.screens.main_screen.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import stubserver.parts.ShopRoutes
import testing.awaitFirst
import testing.awaitMain
import testing.openMenuScreen
import testing.signedIn
import testing.standInServer

/** Opens the bonus shop as the app does (the config's shop tabs) and drives it as a person would. */
abstract class ShopScreens {

    protected lateinit var menu: ActivityController<MainActivity>
    protected lateinit var main: MainActivity
    protected lateinit var shop: ActivityController<RootTNTBonusTypeActivity>

    /** The shop's account of the user whom [openShop] signs in. */
    protected val account: ShopRoutes.Account get() = ShopRoutes.account(1)

    /** A purchase on another device, of [token]'s user: [count] of [productId]. */
    protected fun buyElsewhere(token: String, productId: Int, count: Int = 1) =
            OkHttpClient().newCall(Request.Builder().url(StubServer.baseUrl() + "api/pay-reverse/buy").header("Authorization", token)
                    .post("""{"count": $count, "productId": $productId, "fio": "Ivan Petrov", "email": "ivan@example.com"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** The shop's tabs from the menu, the user signed in unless [token] is null; waits for the categories. */
    protected fun openShop(token: String? = "shop-user-token"): MainActivity {
        standInServer()
        token?.let {
            signedIn(it, user = AccountRoutes.User(1).apply { email = "ivan@example.com" })
            // The user's data (the e-mail that orders carry), as the profile screen loads it.
            awaitFirst(TntApp.getAppScope().getInstance(ProfileRepository::class.java).getUserResponse().toObservable())
        }
        menu = openMenuScreen("TabFragmentKt")
        main = menu.get()
        awaitRows(main, R.id.rvShopFragment, "Coupons")
        return main
    }

    /** Taps the shop's [category] and starts the shop activity that it opens. */
    protected fun openCategory(category: String): RootTNTBonusTypeActivity {
        clickRow(main, R.id.rvShopFragment, category)
        val intent = shadowOf(main).nextStartedActivity
        menu.pause().stop()
        shop = start(RootTNTBonusTypeActivity::class.java, intent)
        return shop.get()
    }

    protected fun <T : Activity> start(type: Class<T>, intent: android.content.Intent): ActivityController<T> =
            Robolectric.buildActivity(type, intent).setup().also { idle() }

    protected fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    protected fun awaitRows(activity: Activity, listId: Int, text: String) = try {
        awaitMain { activity.findViewById<RecyclerView>(listId)?.let { texts(it).contains(text) } == true }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" in ${activity.findViewById<RecyclerView>(listId)?.let { texts(it) }}", e)
    }

    /** Taps the text in the list: a button that shows it, else its row. */
    protected fun clickRow(activity: Activity, listId: Int, text: String) = clickRow(activity.findViewById(listId), text)

    protected fun clickRow(list: RecyclerView, text: String) {
        texts(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsIn(it).contains(text) }
                ?: error("no \"$text\" in ${texts(list)}")
        (ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it is android.widget.Button } ?: row).performClick()
        idle()
    }

    protected fun typeInto(activity: Activity, listId: Int, hint: String, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        texts(list)
        val fields = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvItemField) }
        (fields.firstOrNull { it.hint?.toString() == hint } ?: error("no field $hint in ${fields.map { it.hint }}")).setText(text)
        idle()
    }

    /** The texts of the shop dialog once it shows. */
    protected fun awaitDialog(activity: AppCompatActivity): List<String> {
        awaitMain { activity.supportFragmentManager.fragments.any { it is TntShopDialog && it.view != null } }
        return textsIn(activity.supportFragmentManager.fragments.filterIsInstance<TntShopDialog>().single().requireView())
    }

    /** The texts of the list's rows as laid out, in order. */
    protected fun texts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        return (0 until list.childCount).flatMap { textsIn(list.getChildAt(it)) }
    }

    protected fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
