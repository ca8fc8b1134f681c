/*
 * List item for a scan status, tagged STATUS; as a data class it compares equal by scanStatus
 * alone.
 */
package com.renleria.tntclub.screens.epica.adapter.vm.impl

import com.renleria.tntclub.screens.epica.adapter.vm.BaseEpicaVM
import com.renleria.tntclub.screens.epica.adapter.vm.EpicaViewType
import com.renleria.tntclub.screens.epica.repository.model.EpicaScanStatus

data class EpicaStatusVM(
    val scanStatus: EpicaScanStatus
) : BaseEpicaVM(
    EpicaViewType.STATUS
)
