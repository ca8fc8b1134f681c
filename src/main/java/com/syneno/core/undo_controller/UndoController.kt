package com.syneno.core.undo_controller

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener

/**
 * Counts the edits that the photo editor reports, so the tools know whether undo has anything to
 * take back; listeners hear whether it has after each change.
 */
class UndoController : OnPhotoEditorListener {

    private var edits = 0
    private val listeners = mutableListOf<(Boolean) -> Unit>()

    fun canUndo(): Boolean = edits > 0

    fun addUndoListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * The editor was cleared: nothing is left to undo.
     */
    fun onResetListener() = update(0)

    override fun onAddViewListener(numberOfAddedViews: Int) = update(numberOfAddedViews)

    override fun onRemoveViewListener(numberOfAddedViews: Int) = update(numberOfAddedViews)

    private fun update(count: Int) {
        edits = count
        listeners.toList().forEach { it(canUndo()) }
    }
}
