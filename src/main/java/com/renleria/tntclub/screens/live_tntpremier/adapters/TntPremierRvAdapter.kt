/*
 * Maps each post view type on the TNT Premier screen to the delegate that draws it. Three of these
 * delegates come from the Cagozel screen: description, empty view and empty button. The sendPixel
 * callback does nothing by default and is handed only to the full-width card delegate. Button and
 * icon taps surface through companion listeners shared by every instance, so subscribers receive
 * clicks from any adapter.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelDescriptionDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyButtonDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyViewDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ShareIcon
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierAllDevicesDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierExclusivesListDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierFooterDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierFullWidthCardDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierGetAppDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierShareSectionDelegate
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.TntPremierVideosDelegate

class TntPremierRvAdapter(private val sendPixel: (String) -> Unit = {}) : PostAdapter() {

    init {
        // keys are post view types
        delegates.let {
            it.append(1, CagozelDescriptionDelegate(1))
            it.append(10, CagozelEmptyViewDelegate(1))
            it.append(8, TntPremierVideosDelegate())
            it.append(9, TntPremierFullWidthCardDelegate(sendPixel))
            // Key 7 maps to the exclusives list delegate here, while PremierCardsAdapter maps the
            // same key to single exclusive cards, so a view type resolves only within its own
            // adapter.
            it.append(7, TntPremierExclusivesListDelegate())
            it.append(11, CagozelEmptyButtonDelegate(1))
            it.append(12, TntPremierAllDevicesDelegate(0))
            it.append(13, TntPremierGetAppDelegate())
            it.append(14, TntPremierShareSectionDelegate())
            it.append(4, TntPremierFooterDelegate())
        }
    }

    // These are shared across all instances: a click emitted by any holder reaches every
    // subscriber of these listeners.
    companion object {
        val onSubmitButtonCLickListener: ViewHolderListener<String> = ViewHolderListener()
        val onGetAppButtonClickListener: ViewHolderListener<GetAppItem> = ViewHolderListener()
        val onShareIconClickListener: ViewHolderListener<ShareIcon> = ViewHolderListener()
    }
}
