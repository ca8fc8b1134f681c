package com.renleria.tntclub.featureshop

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.featureshop.RootTNTBonusTypeActivity.Companion.openCoupons
import com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment
import com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.parts.ShopRoutes

/** The shop's rules that buying rests on: points, the server's refusal, the fields, the login. */
@RunWith(RobolectricTestRunner::class)
class ShopRulesTest : ShopScreens() {

    @Test
    fun tooFewPointsShowTheNotEnoughDialogAndBuyNothing() {
        ShopHost.start()
        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "2000 ")
        clickRow(shop, R.id.rvCouponsList, "2000 ")
        awaitRows(shop, R.id.rvCouponsList, "Take for 2000 points")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 2000 points")

        assertEquals(listOf("Not enough points", "You have too few points for this.", "OK"), awaitDialog(shop))
        assertEquals(1000, ShopRoutes.points)
        assertTrue(ShopRoutes.orders.isEmpty())
    }

    @Test
    fun purchaseTheServerRefusesShowsThePurchaseError() {
        ShopHost.start()
        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        awaitRows(shop, R.id.rvCouponsList, "Take for 250 points")
        // The points are spent elsewhere after the screen read the balance.
        repeat(4) { ShopHost.post("api/pay-reverse/buy", """{"count": 1, "productId": 301, "fio": "Ivan Petrov", "email": "${ShopHost.EMAIL}"}""") }
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")

        assertEquals(listOf("Error", "Something went wrong. Please try again later.", "Try again later"), awaitDialog(shop))
        assertEquals(0, ShopRoutes.points)
        assertEquals(4, ShopRoutes.orders.size)
    }

    @Test
    fun aNameOfOneWordIsFlaggedAndNotSent() {
        ShopHost.start()
        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        awaitRows(shop, R.id.rvCouponsList, "Take for 250 points")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan")

        val list = shop.findViewById<RecyclerView>(R.id.rvCouponsList)
        val name = (0 until list.childCount).map { list.getChildAt(it) }
                .mapNotNull { it.findViewById<TextInputLayout>(R.id.tilItemFieldRoot) }
                .single { it.findViewById<android.widget.TextView>(R.id.tvItemField).hint == "Full name" }
        assertEquals("Enter your first and last name", name.error?.toString())
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        ShopHost.idle()
        assertTrue(ShopRoutes.orders.isEmpty())
        assertEquals(1000, ShopRoutes.points)
    }

    @Test
    fun aGuestSeesNoBalanceAndIsAskedToLogInForACoupon() {
        ShopHost.start(loggedIn = false)
        val main = ShopHost.hostFragment(ShopFragment.newInstance(SubMenu())).get()
        awaitRows(main, R.id.rvShopFragment, "Coupons")
        assertFalse(ShopHost.texts(main.findViewById(R.id.rvShopFragment)).contains("Your balance"))

        val shop = shopActivity { openCoupons() }
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        assertEquals(1, ShopHost.noAuthDialogs)
        assertTrue(shop.supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer) is CouponsFragment)
    }
}
