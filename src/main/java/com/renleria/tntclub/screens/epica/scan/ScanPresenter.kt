/*
 * Matches each scanned string exactly against barcodes, using case-sensitive contains, and tells
 * the view which outcome applies. barcodes must be assigned first.
 */
package com.renleria.tntclub.screens.epica.scan

import com.renleria.tntclub.base.presenter.FragmentPresenter

class ScanPresenter : FragmentPresenter<ScanView>() {

    lateinit var barcodes: java.util.ArrayList<String>

    fun checkPermission() {
        view.verifyCameraPermission()
    }

    fun checkBarcode(barcode: String) {
        if (barcodes.contains(barcode)) {
            view.matchedBarcode()
        } else {
            view.wrongBarcode()
        }
    }

}
