/*
 * List item holding a stage string, always tagged with the STAGE view type.
 */
package com.renleria.tntclub.screens.epica.adapter.vm.impl

import com.renleria.tntclub.screens.epica.adapter.vm.BaseEpicaVM
import com.renleria.tntclub.screens.epica.adapter.vm.EpicaViewType

class EpicaStageVM(
    val stage: String
) : BaseEpicaVM(
    EpicaViewType.STAGE
)
