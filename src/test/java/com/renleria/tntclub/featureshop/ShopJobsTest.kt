package com.renleria.tntclub.featureshop

import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private fun rowOf(list: RecyclerView, text: String): Int =
            (0 until list.childCount).first { ShopHost.textsIn(list.getChildAt(it)).contains(text) }
}
