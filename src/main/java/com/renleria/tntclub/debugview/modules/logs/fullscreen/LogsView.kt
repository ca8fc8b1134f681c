package com.renleria.tntclub.debugview.modules.logs.fullscreen

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.domain.entity.PostType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each command is kept and replayed on reattach; showFullLog runs once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface LogsView : BaseViewKt {
    fun setLogs(logs: List<PostType>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFullLog(logViewModel: LogViewModel)
}
