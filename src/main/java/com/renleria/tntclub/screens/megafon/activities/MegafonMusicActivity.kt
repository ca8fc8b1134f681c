/*
 * Shows MegafonMusicFragment in the main frame of the shared web_activity layout, under the music
 * title.
 */
package com.renleria.tntclub.screens.megafon.activities

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.screens.megafon.MegafonMusicFragment

/**
 * Hosts the partner landing's music.
 */
class MegafonMusicActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.web_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.megafon_music_title)
        // Only on first creation: after re-creation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_frame, MegafonMusicFragment()).commit()
        }
    }
}
