/*
 * Hosts the scan fragment in the web_activity layout and passes it the "barcodes" string list
 * taken from the launching intent.
 */
package com.renleria.tntclub.screens.epica.scan

import android.os.Bundle

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity

class ScanActivity : BaseToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.epica_camera_title)

        val barcodes = intent.getStringArrayListExtra("barcodes")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.main_frame,
                    ScanFragmentBuilder
                        .newScanFragment(barcodes))
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.web_activity
    }

    companion object
}
