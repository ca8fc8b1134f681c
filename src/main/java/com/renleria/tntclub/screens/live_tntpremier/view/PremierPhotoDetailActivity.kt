/*
 * Hosts PremierPhotoDetailFragment in a blank layout and passes it the exclusive item received as
 * an intent extra.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.os.Bundle
import android.widget.FrameLayout
import butterknife.BindView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem

class PremierPhotoDetailActivity : BaseActivity(), PremierPhotoView {

    /**
     * Must be assigned before onCreate reaches the fragment builder below, otherwise reading this
     * lateinit field throws.
     */
    lateinit var exclusiveItem: ExclusiveItem

    @BindView(R.id.main_frame) lateinit var mainFrame: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val detailScreenFrag = PremierPhotoDetailFragmentBuilder(exclusiveItem).build()
        // replace puts the fragment into main_frame, and commitAllowingStateLoss does not throw if
        // the activity state was already saved, though the transaction may then not be restored.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_frame, detailScreenFrag)
            .commitAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.tntpremier_blank_activity_layout
    }

}
