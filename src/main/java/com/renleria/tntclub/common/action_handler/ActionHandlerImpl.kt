/*
 * Keeps in-progress action names in a mutable list. Adding a name that is already there does
 * nothing, so each name appears at most once.
 */
package com.renleria.tntclub.common.action_handler

class ActionHandlerImpl: ActionHandler {

    private val actionsContainer = mutableListOf<String>()

    override fun addAction(action: String) {
        if (!actionsContainer.contains(action))
            actionsContainer.add(action)
    }

    /**
     * A null name, or one that is not in the list, leaves the list unchanged.
     */
    override fun deleteAction(action: String?) {
        if (actionsContainer.contains(action))
            actionsContainer.remove(action)
    }

    override fun isActionInProgress(action: String) = actionsContainer.contains(action)

    override fun removeAllActions() = actionsContainer.clear()
}
