/*
 * Walks the cashback loyalty screens as a signed-in user, through MainActivity and the activities
 * they start, and reads what their rows show. The companion's open runs an action, checks which
 * activity the source started and builds it. texts lays a list out at a fixed size, so its rows
 * exist before their visible, non-empty texts are read. click taps the first row showing a text,
 * then idles the main looper. The time-zone test sets the default zone and restores it in finally.
 */
package com.renleria.tntclub.screens.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragment
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.StubServer
import java.util.TimeZone
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.signedIn

/**
 * Cashback loyalty from the config's bonus tabs against the stand-in partner API. The
 * categories give the partner the user's msisdn, a category lists its offers and their search,
 * an offer opens its detail, and the payments list the user's purchases under the points balance.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobTest {

    @Test
    fun categoriesOffersSearchOfferDetailAndPayments() {
        signedIn()
        // Opening CategoriesFragment as a signed-in user is what sends the msisdn PUT checked
        // below.
        val main = openMenuScreen("CategoriesFragment").get()
        // The first visit shows the tutorial; its button leads to the categories.
        main.findViewById<View>(R.id.btnCategoriesTutorial).performClick()
        val categories = main.findViewById<RecyclerView>(R.id.categoriesRecycler)
        awaitMain { "Одежда" in texts(categories) }
        // The mapper puts "all offers" first.
        assertEquals(listOf("Все предложения", "Электроника", "Одежда"), texts(categories).filter { it in setOf("Все предложения", "Электроника", "Одежда") })
        // The categories screen must have sent a PUT under /loyalty/v1/msisdn/.
        assertTrue(StubServer.router.received.any { it.method == "PUT" && it.path!!.startsWith("/loyalty/v1/msisdn/") })

        val offers = open<DetailActivity>(main) { click(categories, "Электроника") }
        val list = offers.findViewById<RecyclerView>(R.id.detailRecyclerView)
        awaitMain { "ТехноМаркет" in texts(list) }
        // The category's list must hold only its own offers.
        assertTrue("Модный дом" !in texts(list))

        val search = open<DetailSearchActivity>(offers) {
            // The search opens through the fragment's onOptionsItemSelected, with a RoboMenuItem
            // that carries the search action id.
            offers.supportFragmentManager.findFragmentById(R.id.detail_fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.material_search_view_action))
        }
        // The query has surrounding spaces and is lowercase, yet "ТехноМаркет" must be the first
        // result.
        search.findViewById<EditText>(R.id.search_edit_text).setText(" техно ")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { found.adapter!!.itemCount > 0 }
        assertEquals("ТехноМаркет", texts(found).first())

        // The offer list lives in the offers activity, so that activity is the one expected to
        // start the detail.
        val detail = open<OfferDetailActivity>(offers) { click(list, "ТехноМаркет") }
        awaitMain { detail.findViewById<TextView>(R.id.offerDetailName).text.isNotEmpty() }
        assertEquals("Техника и гаджеты", detail.findViewById<TextView>(R.id.offerDetailServiceDescription).text.toString())
        // The promo's last line is not a point.
        assertEquals(2, detail.findViewById<LinearLayout>(R.id.itemInfoLinearLayout).childCount)
        assertEquals("Начисление в течение 30 дней", detail.findViewById<TextView>(R.id.offerDetailReward).text.toString())

        val payments = openMenuScreen("PaymentsFragment").get().findViewById<RecyclerView>(R.id.paymentsRecycler)
        awaitMain { payments.adapter!!.itemCount > 1 }
        val rows = texts(payments)
        // The balance is the app backend's points (1000 hundredths in the shop's data).
        assertTrue(rows.toString(), rows.any { "10,0" in it })
        assertEquals(listOf("Смартфон", "Куртка", "Наушники"), rows.filter { it in setOf("Смартфон", "Куртка", "Наушники") })
    }

    @Test
    fun anOfferDetailRecreatedAfterRotationShowsTheOfferOnce() {
        signedIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity::class.java).putExtra(OfferDetailFragment.ITEM_ID, 501)
        // The detail is recreated right after setup, and only one OfferDetailFragment may exist
        // afterwards.
        val detail = Robolectric.buildActivity(OfferDetailActivity::class.java, intent).setup().recreate().get()
        assertEquals(1, detail.supportFragmentManager.fragments.count { it is OfferDetailFragment })
    }

    @Test
    fun purchasesEitherSideOfMidnightComeUnderTheirOwnDays() {
        val zone = TimeZone.getDefault()
        // The saved zone is put back in finally, so later tests keep the original default.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
        try {
            signedIn()
            openMenuScreen("CategoriesFragment").get().findViewById<View>(R.id.btnCategoriesTutorial).performClick()
            // As in the first test, the msisdn PUT is awaited before the payments screen opens.
            awaitMain { StubServer.router.received.any { it.method == "PUT" && it.path!!.startsWith("/loyalty/v1/msisdn/") } }
            val payments = openMenuScreen("PaymentsFragment").get().findViewById<RecyclerView>(R.id.paymentsRecycler)
            awaitMain { payments.adapter!!.itemCount > 1 }
            // There the purchases were made at 02:13 on 14 December, 23:26 on 13 December and 18:40 on 11 December.
            assertEquals(listOf("14 December", "13 December", "11 December"), texts(payments).filter { it.endsWith(" December") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    companion object {
        /** Starts the activity that [action] on [from] opens. */
        inline fun <reified T : Activity> open(from: Activity, action: () -> Unit): T {
            // If the action started no activity, intent is null and the !! below fails the test.
            action()
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(T::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(T::class.java, intent).setup().get()
        }

        fun click(list: RecyclerView, text: String) {
            // Called for its layout side effect, so the rows exist before they are searched; first
            // throws when no row shows the text.
            texts(list)
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsIn(it) }.performClick()
            // Runs the work the click posted, so a caller can read nextStartedActivity right
            // after.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        /** The texts of the list's rows as laid out, in order. */
        fun texts(list: RecyclerView): List<String> {
            // An exact 1080 by 10000 size lets the RecyclerView lay out as many rows as fit in
            // that height; rows beyond it are not read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 10000)
            return (0 until list.childCount).flatMap { textsIn(list.getChildAt(it)) }
        }

        /**
         * A TextView counts when it is shown or its own visibility is VISIBLE; null and empty
         * texts are dropped.
         */
        fun textsIn(view: View): List<String> = view.all<TextView>().filter { it.isShown || it.visibility == View.VISIBLE }
                .mapNotNull { it.text?.toString()?.takeIf(String::isNotEmpty) }
    }
}
