/*
 * These are the callbacks the scan presenter uses to drive the scanning fragment.
 */
package com.renleria.tntclub.screens.epica.scan

import com.renleria.tntclub.base.view.FragmentView

interface ScanView : FragmentView {
    fun verifyCameraPermission()
    fun matchedBarcode()
    fun wrongBarcode()
}
