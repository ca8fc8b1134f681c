package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.MusicItemDelegate
import com.renleria.tntclub.screens.megafon.views.MusicItemVH

/**
 * The partner landing's songs, each with its play and download buttons.
 */
class MegafonMusicAdapter(callback: MusicItemVH.Callback) : PostAdapter() {
    init {
        delegates.append(2, MusicItemDelegate(callback))
    }
}
