/*
 * Receives a scanned barcode or a scan failure.
 */
package com.renleria.tntclub.barcodescanner

interface ScannerCallback {
    fun scanResult(barcode: String)
    fun scanFail()
}
