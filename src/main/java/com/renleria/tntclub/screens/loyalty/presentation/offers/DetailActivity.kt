/*
 * Hosts the offers-list fragment, passing it the name and the id taken from the launching intent.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import android.os.Bundle

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity

class DetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_loyalty_datail_activity)
        // Skips the add when a restored fragment already fills the container, so re-creation does
        // not stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.detail_fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.detail_fragment_container,
                    DetailFragmentBuilder(
                        intent.getStringExtra(DetailFragment.AVAILABLE_OFFERS_NAME).orEmpty(),
                        intent.getIntExtra(DetailFragment.AVAILABLE_OFFERS_ID, 0).toString()
                    ).build()
                )
                .commit()
        }
    }
}
