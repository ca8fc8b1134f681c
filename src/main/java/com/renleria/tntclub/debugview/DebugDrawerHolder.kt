package com.renleria.tntclub.debugview

import android.content.Context
import com.renleria.tntclub.debugview.modules.config.ConfigModule
import com.renleria.tntclub.debugview.modules.logs.LogsModule
import com.renleria.tntclub.debugview.modules.network.TimeoutModule
import io.palaima.debugdrawer.base.DebugModule

/** Holds the debug drawer's modules, in the order the drawer shows them. */
class DebugDrawerHolder(
    context: Context,
    configModule: ConfigModule,
    logsModule: LogsModule,
    timeoutModule: TimeoutModule
) {
    val modules: List<DebugModule> = listOf(configModule, logsModule, timeoutModule)
}
