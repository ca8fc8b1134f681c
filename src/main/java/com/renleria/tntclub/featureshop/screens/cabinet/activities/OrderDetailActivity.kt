/*
 * Hosts the order-details screen. On first creation it reads an order id from the launching intent
 * and places a ShopOrderDetailsFragment for that id into the container. While resumed it registers
 * a ShopNavigator with the injected NavigatorHolder, and it unregisters it on pause. Callers build
 * the intent with Context.createIntent, which stores the id under the same key that onCreate
 * reads.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.ShopNavigator
import com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopOrderDetailsFragment

import javax.inject.Inject

import ru.terrakok.cicerone.NavigatorHolder

class OrderDetailActivity : BaseActivityKt() {

    override val layoutId: Int = R.layout.activity_order_detail

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Created lazily on first use in onResumeFragments, so the injected dialogUtils must already
     * be set by then.
     */
    private val navigator by lazy { ShopNavigator(this, R.id.ciflSingleActivityContainer, dialogUtils = dialogUtils) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is restored, because the fragment manager brings back the existing
        // fragment itself.
        if (savedInstanceState == null) {
            // With no extras nothing is shown; extras without this key make getInt return 0,
            // opening order 0.
            intent?.extras?.getInt(ID_KEY)?.let { id ->
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, ShopOrderDetailsFragment.newInstance(orderId = id))
                        .commit()
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Unregistered before super so no navigator that holds this activity stays registered
        // while it is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    companion object {

        private const val ID_KEY = "id key"

        fun Context.createIntent(id: Int) = Intent(this, OrderDetailActivity::class.java)
                .putExtra(ID_KEY, id)
    }
}
