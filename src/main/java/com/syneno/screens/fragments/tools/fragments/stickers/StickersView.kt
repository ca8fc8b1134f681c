/*
 * Contract through which the stickers presenter delivers the sticker list to its view.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import moxy.MvpView

interface StickersView: MvpView {

    fun loadStickers(list: List<StickerVM>)
}
