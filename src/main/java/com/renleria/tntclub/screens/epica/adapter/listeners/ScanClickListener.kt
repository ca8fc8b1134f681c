/*
 * Callback a status row uses to report a scan button press.
 */
package com.renleria.tntclub.screens.epica.adapter.listeners

interface ScanClickListener {

    fun onScanClick()

}
