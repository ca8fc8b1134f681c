/*
 * Groups the config part of a response: header, stage names, scan state and barcodes.
 */
package com.renleria.tntclub.screens.epica.repository.model

data class EpicaConfigResponse(
    val header: EpicaHeader,
    val stages: List<String>,
    val scanStatus: EpicaScanStatus,
    val barcodes: List<String>
)
