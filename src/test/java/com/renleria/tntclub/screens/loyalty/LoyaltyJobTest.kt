package com.renleria.tntclub.screens.loyalty

import android.widget.LinearLayout
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.screens.loyalty.data.model.OffersSearchItem
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailSearchPresenter
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsPresenter
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsView
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostBalance
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostSuccessOffer
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import testing.awaitMain
import toothpick.Toothpick

/**
 * Job 46: cashback loyalty against the stand-in partner API. The categories give the partner the
 * user's msisdn, the search suggests a category's offers, the offer detail screen shows an offer,
 * and the payments list the user's purchases under the points balance.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoyaltyJobTest {

    private val scope get() = Toothpick.openScope("ApplicationScope")

    @Before
    fun setUp() = LoyaltyHost.start()

    @Test
    fun categoriesSearchOfferDetailAndPayments() {
        var categories: List<String>? = null
        scope.getInstance(LoyaltyRepository::class.java).getCategories().subscribe { list -> categories = list.map { it.name } }
        awaitMain { categories != null }
        assertEquals(listOf("Электроника", "Одежда"), categories)

        val search = scope.getInstance(DetailSearchPresenter::class.java).apply { categoryId = 1 }
        var suggestions: List<OffersSearchItem>? = null
        search.attachView(LoyaltyHost.double<ToolbarSearchView<OffersSearchItem>>(
                "setSuggestions" to { args -> @Suppress("UNCHECKED_CAST") run { suggestions = args!![0] as List<OffersSearchItem> } }))
        search.filterData(" ТЕХНО ")
        awaitMain { suggestions != null }
        assertEquals(listOf(501), suggestions!!.map { it.id })

        val detail = LoyaltyHost.offerDetail(501, "ТехноМаркет")
        awaitMain { detail.findViewById<TextView>(R.id.offerDetailName).text.isNotEmpty() }
        assertEquals("Техника и гаджеты", detail.findViewById<TextView>(R.id.offerDetailServiceDescription).text.toString())
        // The promo's last line is not a point.
        assertEquals(2, detail.findViewById<LinearLayout>(R.id.itemInfoLinearLayout).childCount)
        assertEquals("Начисление в течение 30 дней", detail.findViewById<TextView>(R.id.offerDetailReward).text.toString())
        assertTrue("bonus_offer_ТехноМаркет+501" in LoyaltyHost.screens)

        var posts: List<PostType>? = null
        val payments = scope.getInstance(PaymentsPresenter::class.java)
        payments.attachView(LoyaltyHost.double<PaymentsView>("displayPayments" to { args -> @Suppress("UNCHECKED_CAST") run { posts = args!![0] as List<PostType> } }))
        payments.load()
        awaitMain { posts != null }
        // The balance is the app backend's points (1000 hundredths in the shop's data).
        assertEquals("10,0", (posts!![0] as PostBalance).balance)
        assertEquals(listOf("Смартфон", "Куртка", "Наушники"), posts!!.filterIsInstance<PostSuccessOffer>().map { it.successOffer.targetName })
        assertTrue(StubServer.router.received.any { it.method == "PUT" && it.path!!.startsWith("/loyalty/v1/msisdn/") })
    }
}
