package com.renleria.tntclub.featureshop

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openPosters
import com.renleria.tntclub.featureshop.dialog.TntShopDialog
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.parts.ShopRoutes
import testing.awaitMain

/**
 * Job 16, the bonus shop, one test per part of it, driven from the shop's screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    @Before
    fun setUp() = ShopHost.start()

    @Test
    fun shopShowsTheBalanceAndTheCategoriesAndOpensOne() {
        val host = ShopHost.hostFragment(ShopFragment.newInstance(SubMenu())).get()
        val list = host.findViewById<RecyclerView>(R.id.rvShopFragment)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }

        val texts = ShopHost.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your balance", "1000 points", "Bonus shop", "Posters", "Invites", "Coupons")))

        list.getChildAt(rowOf(list, "Posters")).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(RootTNTBonusTypeActivity::class.java.name, started.component!!.className)
        assertEquals(Screens.Posters, started.getParcelableExtra<Screens.Posters>("fragment"))
    }

    @Test
    fun posterIsChosenByActorSearchAndReleased() {
        ShopHost.post("api/pay-reverse/add-address", """{"postcode": 101000, "town": "Moscow", "street": "Tverskaya", "house": "1"}""")
        val shop = shopActivity { openPosters() }
        awaitRows(shop, R.id.rvTntShopPosters, "300 ")
        clickRow(shop, R.id.rvTntShopPosters, "300 ")

        awaitRows(shop, R.id.rvTntShopPosterActors, "Anna\nSmirnova")
        assertEquals("The Comedy Hour", shop.supportActionBar!!.title)
        val actors = shop.supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer)!!
        actors.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_tntshop_poster_actors_search))
        ShopHost.idle()
        shop.findViewById<EditText>(R.id.etTntShopActorSearch).setText("Smir")
        awaitRows(shop, R.id.rvTntShopSearchResults, "Anna Smirnova")
        assertEquals(listOf("Anna Smirnova"), ShopHost.texts(shop.findViewById(R.id.rvTntShopSearchResults)))
        clickRow(shop, R.id.rvTntShopSearchResults, "Anna Smirnova")

        awaitRows(shop, R.id.rvTntShopReleasePosters, "Anna plays the neighbour")
        val release = ShopHost.texts(shop.findViewById(R.id.rvTntShopReleasePosters))
        assertTrue(release.toString(), release.any { it.startsWith("101000, , Moscow, Tverskaya 1") })
        typeInto(shop, R.id.rvTntShopReleasePosters, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvTntShopReleasePosters, "TAKE FOR 300 POINTS")

        assertEquals(listOf("Thank you for your purchase!", "Order 1001 is in your cabinet.", "Next"), awaitDialog(shop))
        assertEquals(700, ShopRoutes.points)
        val order = ShopRoutes.orders.single()
        assertEquals(listOf("Anna Smirnova", "Ivan Petrov", ShopHost.EMAIL, "Moscow"),
                listOf(order.getString("title"), order.getString("fio"), order.getString("email"), order.getString("town")))
    }

    /** The shop's activity as the app opens it for a category. */
    private fun shopActivity(open: android.content.Context.() -> Unit): RootTNTBonusTypeActivity {
        val app = RuntimeEnvironment.getApplication()
        app.open()
        return ShopHost.start(RootTNTBonusTypeActivity::class.java, shadowOf(app).nextStartedActivity).get()
    }

    private fun awaitRows(activity: Activity, listId: Int, text: String) = try {
        awaitMain { activity.findViewById<RecyclerView>(listId)?.let { ShopHost.texts(it).contains(text) } == true }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" in ${activity.findViewById<RecyclerView>(listId)?.let { ShopHost.texts(it) }}", e)
    }

    private fun clickRow(activity: Activity, listId: Int, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        val row = list.getChildAt(rowOf(list, text))
        (row.findViewById<View>(R.id.btnItemButton) ?: row).performClick()
        ShopHost.idle()
    }

    private fun typeInto(activity: Activity, listId: Int, hint: String, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        val fields = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { it.findViewById<TextView>(R.id.tvItemField) }
        val field = fields.firstOrNull { it.hint?.toString() == hint } ?: error("no field $hint in ${fields.map { it.hint }} of ${list.childCount}")
        field.setText(text)
        ShopHost.idle()
    }

    /** The texts of the shop dialog once it shows. */
    private fun awaitDialog(activity: AppCompatActivity): List<String> {
        awaitMain { activity.supportFragmentManager.fragments.any { it is TntShopDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TntShopDialog>().single()
        return ShopHost.textsIn(dialog.requireView())
    }

    private fun rowOf(list: RecyclerView, text: String): Int =
            ShopHost.texts(list).let { (0 until list.childCount) }.firstOrNull { ShopHost.textsIn(list.getChildAt(it)).contains(text) }
                    ?: error("no \"$text\" in ${ShopHost.texts(list)}")
}
