package com.renleria.tntclub.debugview.modules.logs

import io.palaima.debugdrawer.base.DebugModule

/**
 * Registers as a DebugModule and declares no members of its own.
 */
class LogsModule : DebugModule {}
