/*
 * List item wrapping an EpicaHeader, with its view type fixed to HEADER so callers pass only the
 * header.
 */
package com.renleria.tntclub.screens.epica.adapter.vm.impl

import com.renleria.tntclub.screens.epica.adapter.vm.BaseEpicaVM
import com.renleria.tntclub.screens.epica.adapter.vm.EpicaViewType
import com.renleria.tntclub.screens.epica.repository.model.EpicaHeader

class EpicaHeaderVM(
    val epicaHeader: EpicaHeader
) : BaseEpicaVM(
    EpicaViewType.HEADER
)
