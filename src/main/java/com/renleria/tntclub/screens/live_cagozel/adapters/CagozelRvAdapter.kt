/*
 * Builds a second, smaller adapter whose delegates show a header, a second header, a description,
 * a button and an empty-state button. Both button rows report clicks through one shared listener.
 */
package com.renleria.tntclub.screens.live_cagozel.adapters

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelButtonDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelDescriptionDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyButtonDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelHeaderDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelSecondHeaderDelegate

class CagozelRvAdapter : PostAdapter() {

    companion object {
        /**
         * Receives the id string sent by CagozelButtonVH and CagozelEmptyButtonVH.
         */
        val buttonOnClickListener = ViewHolderListener<String>()
    }

    init {
        // Keys 3 and 2 map to different delegates here than in CagozelCardsAdapter, so the same
        // postType renders differently in each adapter.
        delegates.append(7, CagozelHeaderDelegate())
        delegates.append(3, CagozelSecondHeaderDelegate())
        delegates.append(2, CagozelDescriptionDelegate())
        delegates.append(15, CagozelButtonDelegate())
        delegates.append(16, CagozelEmptyButtonDelegate())
    }
}
