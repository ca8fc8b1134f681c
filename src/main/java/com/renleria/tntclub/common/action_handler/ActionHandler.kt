/*
 * Declares a contract for tracking the named actions that are currently in progress.
 */
package com.renleria.tntclub.common.action_handler

interface ActionHandler {
    fun isActionInProgress(action: String): Boolean
    fun addAction(action: String)
    fun deleteAction(action: String?)
    fun removeAllActions()
}
