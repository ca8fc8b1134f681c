/*
 * Runs the bonus shop's purchase flows end to end through ShopScreens' helpers. Each test opens
 * the shop from the menu as the signed-in user with 1000 points, goes into a category, fills the
 * product's form and checks both the dialog and the account state that ShopRoutes keeps. The
 * numbers follow from that start: the first order is 1001, and each purchase takes its price from
 * the 1000. Activities are stepped by hand through their controllers. When one screen opens
 * another, the opener is paused and stopped, then restarted and resumed on return, and
 * couponBoughtThroughTheShop and fillAddress keep that order.
 */
package com.renleria.tntclub.featureshop

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.featureshop.screens.address.ShopAddressActivity
import com.renleria.tntclub.featureshop.screens.cabinet.activities.OrderDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.parts.AccountRoutes
import stubserver.parts.ShopRoutes
import testing.awaitMain

/** The bonus shop, one test per part of it, from the shop's menu tabs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest : ShopScreens() {

    @Test
    fun posterIsChosenByActorSearchAndReleased() {
        openShop()
        // The balance row shows 1000 points before buying, the base that the later 700 comes from.
        assertTrue(texts(main.findViewById(R.id.rvShopFragment)).containsAll(listOf("Your balance", "1000 points", "Posters", "Invites")))
        // The address is stored on the account before the poster screen opens, so the release form
        // already shows it.
        account.addresses[1] = JSONObject("""{"addressId": 1, "postcode": 101000, "town": "Moscow", "street": "Tverskaya", "house": "1"}""")
        val shop = openCategory("Posters")
        // The match is on the exact text "300 ", trailing space included, as the row shows it.
        awaitRows(shop, R.id.rvTntShopPosters, "300 ")
        clickRow(shop, R.id.rvTntShopPosters, "300 ")

        // The actor's name is shown on two lines, so its text holds a line break.
        awaitRows(shop, R.id.rvTntShopPosterActors, "Anna\nSmirnova")
        assertEquals("The Evening Show", shop.supportActionBar!!.title)
        // No real menu is tapped; calling onOptionsItemSelected on the container's fragment with a
        // RoboMenuItem triggers the search, and idle() lets it show.
        shop.supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer)!!
                .onOptionsItemSelected(RoboMenuItem(R.id.menu_item_tntshop_poster_actors_search))
        idle()
        shop.findViewById<EditText>(R.id.etTntShopActorSearch).setText("Smir")
        awaitRows(shop, R.id.rvTntShopSearchResults, "Anna Smirnova")
        // Besides waiting for the match, the list must hold only that one name.
        assertEquals(listOf("Anna Smirnova"), texts(shop.findViewById(R.id.rvTntShopSearchResults)))
        clickRow(shop, R.id.rvTntShopSearchResults, "Anna Smirnova")

        awaitRows(shop, R.id.rvTntShopReleasePosters, "Anna plays the neighbour")
        // The saved address shows as postcode, region, town, street and house; the region is empty
        // because the stored JSON has none.
        assertTrue(texts(shop.findViewById(R.id.rvTntShopReleasePosters)).any { it.startsWith("101000, , Moscow, Tverskaya 1") })
        typeInto(shop, R.id.rvTntShopReleasePosters, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvTntShopReleasePosters, "TAKE FOR 300 POINTS")

        assertEquals(listOf("Thank you for your purchase!", "Order 1001 is in your cabinet.", "Next"), awaitDialog(shop))
        // 1000 minus the 300 price leaves 700.
        assertEquals(700, account.points)
        val order = account.orders.single()
        // The order's e-mail comes from the user's profile, which openShop loads before the shop
        // opens.
        assertEquals(listOf("Anna Smirnova", "Ivan Petrov", "ivan@example.com", "Moscow"),
                listOf(order.getString("title"), order.getString("fio"), order.getString("email"), order.getString("town")))
    }

    @Test
    fun invitesForALaterFilmingDateAreReleased() {
        openShop()
        val shop = openCategory("Invites")
        awaitRows(shop, R.id.rvInviteActivity, "200 ")
        clickRow(shop, R.id.rvInviteActivity, "200 ")

        awaitRows(shop, R.id.rvInviteDetailActivity, "Filming of The Evening Show")
        shop.findViewById<View>(R.id.tvDate).performClick()
        // Tapping the date opens a popup window, read here through the application's latest popup;
        // the date with five places is then picked.
        val dates = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvPopupOrderGroupList)
        assertEquals(listOf("Places left: 1", "Places left: 5"), texts(dates).filter { it.startsWith("Places") })
        clickRow(dates, "Places left: 5")
        // Measures and lays out the list so that its rows exist before the increment button and
        // the name field are used.
        texts(shop.findViewById(R.id.rvInviteDetailActivity))
        // The increment raises the count from 1 to 2, which doubles the 200 price to 400.
        shop.findViewById<View>(R.id.flIncrementButtonContainer).performClick()
        typeInto(shop, R.id.rvInviteDetailActivity, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvInviteDetailActivity, "Take for 400 points")

        assertEquals("Order 1001 is in your cabinet.", awaitDialog(shop)[1])
        // 1000 minus 400 leaves 600.
        assertEquals(600, account.points)
        // Stock for product 201 drops from the five places shown to 3 after two are taken.
        assertEquals(3, ShopRoutes.stock[201])
        assertEquals(2, account.orders.single().getInt("productsCount"))
    }

    @Test
    fun couponOfAGroupIsBoughtWithPoints() {
        openShop()
        val shop = openCategory("Coupons")
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        // Clicking the price opens the coupon's form inside the same list, so the wait is on the
        // coupon's text there.
        awaitRows(shop, R.id.rvCouponsList, "One ticket for any film")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        assertEquals("Order 1001 is in your cabinet.", awaitDialog(shop)[1])

        // 1000 minus 250 leaves 750.
        assertEquals(750, account.points)
        // The code contains 1001, the order number that the dialog named.
        assertEquals("CLUB-1001-301", account.orders.single().getString("promoCode"))
    }

    @Test
    fun addressIsAddedEditedAndRemovedFromThePosterOrder() {
        openShop()
        val shop = openCategory("Posters")
        awaitRows(shop, R.id.rvTntShopPosters, "300 ")
        clickRow(shop, R.id.rvTntShopPosters, "300 ")
        awaitRows(shop, R.id.rvTntShopPosterActors, "Ivan\nPetrov")
        clickRow(shop, R.id.rvTntShopPosterActors, "Ivan\nPetrov")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Add an address")

        clickRow(shop, R.id.rvTntShopReleasePosters, "Add an address")
        // fillAddress reads the address screen's intent, fills the given fields and returns; the
        // edit below passes only the street, so the other fields keep their values.
        fillAddress("Tverskaya", "101000", "Moscow region", "Moscow", "1")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Edit")
        // single() also shows that only one address was stored.
        assertEquals("Tverskaya", account.addresses.values.single().getString("street"))

        clickRow(shop, R.id.rvTntShopReleasePosters, "Edit")
        fillAddress("Arbat")
        // The edited line shows the new street with the postcode, region, town and house entered
        // before.
        awaitRows(shop, R.id.rvTntShopReleasePosters, "101000, Moscow region, Moscow, Arbat 1 ")

        clickRow(shop, R.id.rvTntShopReleasePosters, "Remove")
        awaitRows(shop, R.id.rvTntShopReleasePosters, "Add an address")
        assertTrue(account.addresses.isEmpty())
    }

    @Test
    fun cabinetListsTheUsersPurchasesAndOpensAnOrder() {
        openShop()
        couponBoughtThroughTheShop()
        // Another user buys an invite with points of their own.
        AccountRoutes.users[2] = AccountRoutes.User(2)
        AccountRoutes.sessions["other-user-token"] = 2
        buyElsewhere("other-user-token", 201)
        clickRow(main, R.id.rvShopFragment, "Your balance")
        awaitRows(main, R.id.rvCabinetMainList, "Cinema")
        val rows = texts(main.findViewById(R.id.rvCabinetMainList))
        assertTrue(rows.toString(), rows.containsAll(listOf("Your balance", "750 points", "Accruals and purchases", "Cinema", "Accepted", "250")))
        // The other user's invite must not appear in the signed-in user's cabinet.
        assertFalse(rows.toString(), rows.contains("Filming of The Evening Show"))
        // The other user's purchase was charged to its own account, while the signed-in user still
        // shows 750.
        assertEquals(800, ShopRoutes.account(2).points)

        clickRow(main, R.id.rvCabinetMainList, "Cinema")
        // The row click only records an intent, which then builds the order detail activity.
        val detail = start(OrderDetailActivity::class.java, shadowOf(main).nextStartedActivity).get()
        awaitRows(detail, R.id.rvShopOrderDetailsList, "Cinema ticket")
        assertEquals("Order 1001", detail.findViewById<Toolbar>(R.id.tbShopOrderDetailsBar).title)
        val details = texts(detail.findViewById(R.id.rvShopOrderDetailsList))
        assertTrue(details.toString(), details.containsAll(listOf("Accepted", "One ticket for any film\nYour code: CLUB-1001-301", "Ivan Petrov", "250 points")))
    }

    /**
     * Leaves the shop activity destroyed and the menu resumed, so the caller goes on working with
     * main.
     */
    private fun couponBoughtThroughTheShop() {
        val shop = openCategory("Coupons")
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        awaitRows(shop, R.id.rvCouponsList, "Take for 250 points")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        awaitDialog(shop)
        // this.shop is the inherited controller field, not the local activity of the same name.
        this.shop.pause().stop().destroy()
        menu.restart().resume()
    }

    /** Fills the address screen that the shop started, saves, and comes back to the shop. */
    private fun fillAddress(street: String, postcode: String? = null, region: String? = null, city: String? = null, house: String? = null) {
        // The address screen's intent is read before the shop is paused and stopped, as Android
        // does to a screen covered by another activity.
        val intent = shadowOf(shop.get()).nextStartedActivity
        shop.pause().stop()
        val address = start(ShopAddressActivity::class.java, intent)
        val form = address.get()
        // Only non-null values are typed, so fields passed as null keep their current content.
        mapOf(R.id.tvAddressFragmentIndex to postcode, R.id.tvAddressFragmentRegion to region, R.id.tvAddressFragmentCity to city,
                R.id.tvAddressFragmentHome to house, R.id.tvAddressFragmentStreet to street)
                .forEach { (id, text) -> text?.let { form.findViewById<EditText>(id).setText(it) } }
        form.findViewById<View>(R.id.btnAddressFragmentSave).performClick()
        // The save finishes the form asynchronously; waiting on isFinishing makes sure it ran
        // before the form is torn down and the shop resumes.
        awaitMain { form.isFinishing }
        address.pause().stop().destroy()
        shop.restart().resume()
    }
}
