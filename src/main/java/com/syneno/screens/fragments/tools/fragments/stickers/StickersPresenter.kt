/*
 * Lists the files in the "stickers" asset folder and sends one StickerVM per file name to the view
 * through loadStickers.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import android.content.res.AssetManager
import com.syneno.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class StickersPresenter(private val assetManager: AssetManager) : BasePresenter<StickersView>() {

    fun getStickers() {
        viewState.loadStickers(
            (assetManager.list("stickers") ?: emptyArray()).map {
                StickerVM(it)
            }
        )
    }
}
