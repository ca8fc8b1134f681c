package com.renleria.tntclub.debugview.modules.firebase

import io.palaima.debugdrawer.base.DebugModule

/**
 * Registers as a DebugModule and declares no members of its own.
 */
class FirebaseModule : DebugModule {}
