package com.renleria.tntclub.featureshop

import com.google.android.material.textfield.TextInputLayout
import com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.parts.ShopRoutes

/** The shop's rules that buying rests on: points, the server's refusal, the fields, the login. */
@RunWith(RobolectricTestRunner::class)
class ShopRulesTest : ShopScreens() {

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
        val shop = couponForm("2000")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 2000 points")

        assertEquals(listOf("Not enough points", "You have too few points for this.", "OK"), awaitDialog(shop))
        assertEquals(1000, ShopRoutes.points)
        assertTrue(ShopRoutes.orders.isEmpty())
    }

    @Test
    fun purchaseTheServerRefusesShowsThePurchaseError() {
        val shop = couponForm("250")
        // The points are spent elsewhere after the screen read the balance.
        repeat(4) {
            OkHttpClient().newCall(Request.Builder().url(StubServer.baseUrl() + "api/pay-reverse/buy").header("Authorization", "elsewhere")
                    .post("""{"count": 1, "productId": 301, "fio": "Ivan Petrov", "email": "ivan@example.com"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan Petrov")
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")

        assertEquals(listOf("Error", "Something went wrong. Please try again later.", "Try again later"), awaitDialog(shop))
        assertEquals(0, ShopRoutes.points)
        assertEquals(4, ShopRoutes.orders.size)
    }

    @Test
    fun aNameOfOneWordIsFlaggedAndNotSent() {
        val shop = couponForm("250")
        typeInto(shop, R.id.rvCouponsList, "Full name", "Ivan")

        val list = shop.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCouponsList)
        val name = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextInputLayout>(R.id.tilItemFieldRoot) }
                .single { it.findViewById<android.widget.TextView>(R.id.tvItemField).hint == "Full name" }
        assertEquals("Enter your first and last name", name.error?.toString())
        clickRow(shop, R.id.rvCouponsList, "Take for 250 points")
        assertTrue(ShopRoutes.orders.isEmpty())
    }

    @Test
    fun aGuestSeesNoBalanceAndIsAskedToLogInForACoupon() {
        openShop(token = null)
        assertFalse(texts(main.findViewById(R.id.rvShopFragment)).contains("Your balance"))

        val shop = openCategory("Coupons")
        awaitRows(shop, R.id.rvCouponsList, "250 ")
        clickRow(shop, R.id.rvCouponsList, "250 ")
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(shop.supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer) is CouponsFragment)
    }
}
