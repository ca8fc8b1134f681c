/*
 * Checks the rules that block or allow a coupon purchase: too few points, a purchase refused by
 * the server after the balance was read, a one-word name, and a guest without a session. Each test
 * reads the account in ShopRoutes after the attempt to show whether anything was bought.
 * couponForm opens the shop and the coupon at the given price and returns once the "Take for"
 * button is bound, so the purchase tests begin from the same screen.
 */
package com.renleria.tntclub.featureshop

import com.google.android.material.textfield.TextInputLayout
import com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The shop's rules that buying rests on: points, the server's refusal, the fields, the login. */
@RunWith(RobolectricTestRunner::class)
class ShopRulesTest : ShopScreens() {

    /**
     * The price text is matched with its trailing space, as the list shows it.
     */
    private fun couponForm(price: String): RootTNTBonusTypeActivity {
        openShop()
        val shop = openCategory("Coupons")
        awaitRows(shop, R.id.rvCouponsList, "$price ")
        clickRow(shop, R.id.rvCouponsList, "$price ")
        awaitRows(shop, R.id.rvCouponsList, "Take for $price points")
        return shop
    }

    @Test
    fun tooFewPointsShowTheNotEnoughDialogAndBuyNothing() {
        // 2000 is above the 1000 points the account starts with.
        val shop = couponForm("2000")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 2000 points")

        assertEquals(listOf("Not enough points", "You have too few points for this.", "OK"), awaitDialog(shop))
        // The balance stays at 1000 and no order exists.
        assertEquals(1000, account.points)
        assertTrue(account.orders.isEmpty())
    }

    @Test
    fun purchaseTheServerRefusesShowsThePurchaseError() {
        val shop = couponForm("250")
        // The user's points are spent on another device after the screen read the balance.
        repeat(4) { buyElsewhere("shop-user-token", 301) }
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")

        assertEquals(listOf("Error", "Something went wrong. Please try again later.", "Try again later"), awaitDialog(shop))
        assertEquals(0, account.points)
        assertEquals(4, account.orders.size)
    }

    @Test
    fun aNameOfOneWordIsFlaggedAndNotSent() {
        val shop = couponForm("250")
        // A single word fails the name rule while it is typed, before any send.
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan")

        val list = shop.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCouponsList)
        // The field's TextInputLayout is found through its inner field's hint, since the list may
        // hold several fields.
        val name = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextInputLayout>(R.id.tilItemFieldRoot) }
                .single { it.findViewById<android.widget.TextView>(R.id.tvItemField).hint == "Full name" }
        assertEquals("Enter your first and last name", name.error?.toString())
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        // Tapping "Take" with the flagged name still creates no order.
        assertTrue(account.orders.isEmpty())
    }

    @Test
    fun aGuestSeesNoBalanceAndIsAskedToLogInForACoupon() {
        // With a null token openShop skips signing in, so no balance row is shown.
        openShop(token = null)
        assertFalse(texts(main.findViewById(R.id.rvShopFragment)).contains("Your balance"))

        val shop = openCategory("Coupons")
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // The dialog shows over the coupon list, which stays the container's fragment.
        assertTrue(shop.supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer) is CouponsFragment)
    }
}
