package com.renleria.tntclub.screens.loyalty

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesPresenter
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesView
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostCategory
import com.renleria.tntclub.screens.loyalty.presentation.offers.`DetailSearchActivity$$IntentBuilder`
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailSearchActivity
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragmentBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import testing.awaitMain
import toothpick.Toothpick

/**
 * Job 46: cashback loyalty against the stand-in partner API. The categories give the partner the
 * user's msisdn, the search suggests a category's offers, the offer detail screen shows an offer,
 * and the payments screen lists the user's purchases under the points balance.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyJobTest {

    @Before
    fun setUp() = LoyaltyHost.start()

    @Test
    fun categoriesSearchOfferDetailAndPayments() {
        var categories: List<PostType>? = null
        val presenter = Toothpick.openScope("ApplicationScope").getInstance(CategoriesPresenter::class.java)
        presenter.attachView(LoyaltyHost.double<CategoriesView>("displayCategories" to { args -> @Suppress("UNCHECKED_CAST") run { categories = args!![0] as List<PostType> } }))
        presenter.getCategories()
        awaitMain { categories != null }
        // The mapper puts "all offers" first.
        assertEquals(listOf("Все предложения", "Электроника", "Одежда"), categories!!.filterIsInstance<PostCategory>().map { it.category.name })
        assertTrue(StubServer.router.received.any { it.method == "PUT" && it.path!!.startsWith("/loyalty/v1/msisdn/") })

        // The category's search, as its offers screen starts it.
        val intent = `DetailSearchActivity$$IntentBuilder`(RuntimeEnvironment.getApplication()).hintText("Поиск").offerId("1").build()
        val controller = Robolectric.buildActivity(DetailSearchActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val search = controller.setup().get()
        search.findViewById<EditText>(R.id.search_edit_text).setText(" техно ")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { found.adapter!!.itemCount > 0 }
        assertEquals(1, found.adapter!!.itemCount)
        assertEquals("ТехноМаркет", LoyaltyHost.texts(found).first())

        val detail = LoyaltyHost.offerDetail(501, "ТехноМаркет")
        awaitMain { detail.findViewById<TextView>(R.id.offerDetailName).text.isNotEmpty() }
        assertEquals("Техника и гаджеты", detail.findViewById<TextView>(R.id.offerDetailServiceDescription).text.toString())
        // The promo's last line is not a point.
        assertEquals(2, detail.findViewById<LinearLayout>(R.id.itemInfoLinearLayout).childCount)
        assertEquals("Начисление в течение 30 дней", detail.findViewById<TextView>(R.id.offerDetailReward).text.toString())
        assertTrue("bonus_offer_ТехноМаркет+501" in LoyaltyHost.screens)

        val payments = LoyaltyHost.host(PaymentsFragmentBuilder().build())
        val list = payments.findViewById<RecyclerView>(R.id.paymentsRecycler)
        awaitMain { list.adapter!!.itemCount > 1 }
        val texts = LoyaltyHost.texts(list)
        // The balance is the app backend's points (1000 hundredths in the shop's data).
        assertTrue(texts.toString(), texts.any { "10,0" in it })
        assertEquals(listOf("Смартфон", "Куртка", "Наушники"), texts.filter { it in setOf("Смартфон", "Куртка", "Наушники") })
    }
}
