package com.renleria.tntclub.featureshop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openCoupons
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openInvites
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openPosters
import com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity
import com.renleria.tntclub.featureshop.screens.cabinet.activities.OrderDetailActivity
import com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopCabinetFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import stubserver.parts.ShopRoutes
import testing.awaitMain

/**
 * Job 16, the bonus shop, one test per part of it, driven from the shop's screens against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest : ShopScreens() {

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

    @Test
    fun invitesForALaterFilmingDateAreReleased() {
        val shop = shopActivity { openInvites() }
        awaitRows(shop, R.id.rvInviteActivity, "200 ")
        clickRow(shop, R.id.rvInviteActivity, "200 ")

        awaitRows(shop, R.id.rvInviteDetailActivity, "Filming of The Comedy Hour")
        shop.findViewById<View>(R.id.tvDate).performClick()
        val dates = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvPopupOrderGroupList)
        assertEquals(listOf("Places left: 1", "Places left: 5"), ShopHost.texts(dates).filter { it.startsWith("Places") })
        dates.getChildAt(rowOf(dates, "Places left: 5")).performClick()
        ShopHost.texts(shop.findViewById(R.id.rvInviteDetailActivity))
        shop.findViewById<View>(R.id.flIncrementButtonContainer).performClick()
        typeInto(shop, R.id.rvInviteDetailActivity, "Full name", "Ivan Petrov")
        assertTrue(ShopHost.texts(shop.findViewById(R.id.rvInviteDetailActivity)).contains("2"))
        clickRow(shop, R.id.rvInviteDetailActivity, "Take for 400 points")

        assertEquals("Order 1001 is in your cabinet.", awaitDialog(shop)[1])
        assertEquals(600, ShopRoutes.points)
        assertEquals(3, ShopRoutes.stock[201])
        assertEquals(2, ShopRoutes.orders.single().getInt("productsCount"))
    }

    @Test
    fun couponGroupOpensItsCoupon() {
        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "2000 ")
        assertTrue(ShopHost.texts(shop.findViewById(R.id.rvCouponsList)).containsAll(listOf("Coupons", "Coupons of our partners", "250 ")))
        clickRow(shop, R.id.rvCouponsList, "250 ")

        awaitRows(shop, R.id.rvCouponsList, "One ticket for any film")
        assertEquals("250 ", shop.findViewById<View>(R.id.tscibCouponsBar).findViewById<TextView>(R.id.tvItemPrice).text.toString())
        assertTrue(ShopHost.texts(shop.findViewById(R.id.rvCouponsList)).contains("Take for 250 points"))
    }

    @Test
    fun buyingACouponTakesItsPointsFromTheBalance() {
        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        awaitRows(shop, R.id.rvCouponsList, "Take for 250 points")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        assertEquals("Order 1001 is in your cabinet.", awaitDialog(shop)[1])

        assertEquals(750, ShopRoutes.points)
        assertEquals("TNT-1001-301", ShopRoutes.orders.single().getString("promoCode"))
        val main = ShopHost.hostFragment(ShopFragment.newInstance(SubMenu())).get()
        awaitRows(main, R.id.rvShopFragment, "750 points")
    }

    @Test
    fun addressIsAddedEditedAndRemovedFromThePosterOrder() {
        val shop = shopActivity { openPosters() }
        awaitRows(shop, R.id.rvTntShopPosters, "300 ")
        clickRow(shop, R.id.rvTntShopPosters, "300 ")
        awaitRows(shop, R.id.rvTntShopPosterActors, "Ivan\nPetrov")
        clickRow(shop, R.id.rvTntShopPosterActors, "Ivan\nPetrov")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Add an address")

        clickRow(shop, R.id.rvTntShopReleasePosters, "Add an address")
        fillAddress(shadowOf(shop).nextStartedActivity, "Tverskaya", "101000", "Moscow region", "Moscow", "1")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Edit")
        assertEquals("Tverskaya", ShopRoutes.addresses.values.single().getString("street"))

        clickRow(shop, R.id.rvTntShopReleasePosters, "Edit")
        fillAddress(shadowOf(shop).nextStartedActivity, "Arbat")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "101000, Moscow region, Moscow, Arbat 1 ")
        assertEquals("Arbat", ShopRoutes.addresses.values.single().getString("street"))

        clickRow(shop, R.id.rvTntShopReleasePosters, "Remove")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Add an address")
        assertTrue(ShopRoutes.addresses.isEmpty())
    }

    @Test
    fun cabinetListsPurchasesAndOpensAnOrder() {
        ShopHost.post("api/pay-reverse/buy", """{"count": 1, "productId": 301, "fio": "Ivan Petrov", "email": "ivan@example.com"}""")
        val host = ShopHost.hostFragment(ShopCabinetFragment())
        val cabinet = host.get()
        awaitRows(cabinet, R.id.rvCabinetMainList, "Cinema")
        val rows = ShopHost.texts(cabinet.findViewById(R.id.rvCabinetMainList))
        assertTrue(rows.toString(), rows.containsAll(listOf("Your balance", "750 points", "Accruals and purchases", "Cinema", "Accepted", "250")))

        clickRow(cabinet, R.id.rvCabinetMainList, "Cinema")
        val detail = ShopHost.start(OrderDetailActivity::class.java, shadowOf(cabinet).nextStartedActivity).get()
        awaitRows(detail, R.id.rvShopOrderDetailsList, "Cinema ticket")
        assertEquals("Order 1001", detail.findViewById<Toolbar>(R.id.tbShopOrderDetailsBar).title)
        val details = ShopHost.texts(detail.findViewById(R.id.rvShopOrderDetailsList))
        assertTrue(details.toString(), details.containsAll(listOf("Accepted", "One ticket for any film\nYour code: TNT-1001-301", "Ivan Petrov", "ivan@example.com", "250 points")))
    }

    /** Fills the address screen that [intent] starts over the shop, saves, and comes back to the shop. */
    private fun fillAddress(intent: Intent, street: String, postcode: String? = null, region: String? = null, city: String? = null, house: String? = null) {
        shop.pause().stop()
        val address = ShopHost.start(ShopAddressActivity::class.java, intent)
        val form = address.get()
        postcode?.let { form.findViewById<EditText>(R.id.tvAddressFragmentIndex).setText(it) }
        region?.let { form.findViewById<EditText>(R.id.tvAddressFragmentRegion).setText(it) }
        city?.let { form.findViewById<EditText>(R.id.tvAddressFragmentCity).setText(it) }
        house?.let { form.findViewById<EditText>(R.id.tvAddressFragmentHome).setText(it) }
        form.findViewById<EditText>(R.id.tvAddressFragmentStreet).setText(street)
        form.findViewById<View>(R.id.btnAddressFragmentSave).performClick()
        awaitMain { form.isFinishing }
        address.pause().stop().destroy()
        shop.restart().resume()
    }
}
