package com.renleria.tntclub.screens.live_show

import moxy.MvpView

/**
 * The live show screen: plays the live broadcast in the player the config names.
 */
interface LiveShowView : MvpView {
    /** The uma player with the broadcast at url; no url leaves the player out. */
    fun playUma(url: String?)

    /** The embedded player with the video id; null plays the menu item's page in a web view. */
    fun playRenritec(url: String?)
}
