/*
 * Hosts the offer-detail screen. It sets the layout and, on first creation only, adds a fragment
 * to the container, built from the name, id and url intent extras.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity

class OfferDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_loyalty_offer_detail_activity)

        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.newLoyaltyOfferDetailContainer) == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            // Missing string extras become empty strings, and a missing id becomes "0". The id
            // goes to the fragment as a string and is parsed back with toInt there.
            beginTransaction.add(R.id.newLoyaltyOfferDetailContainer,
                    OfferDetailFragmentBuilder.newOfferDetailFragment(
                            intent.getStringExtra(OfferDetailFragment.ITEM_NAME).orEmpty(),
                            intent.getIntExtra(OfferDetailFragment.ITEM_ID, 0).toString(),
                            intent.getStringExtra(OfferDetailFragment.ITEM_URL).orEmpty()
                    ))
            beginTransaction.commit()
        }
    }
}
