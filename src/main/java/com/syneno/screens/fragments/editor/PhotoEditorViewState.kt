/*
 * Records each loadPhoto call as a command and passes it to every attached view.
 * AddToEndSingleStrategy keeps only the latest loadPhoto command for replay.
 */
package com.syneno.screens.fragments.editor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PhotoEditorView$$State` : MvpViewState<PhotoEditorView>(), PhotoEditorView {

    override fun loadPhoto(path: String) {
        val command = LoadPhotoCommand(path)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded by beforeApply and is replayed to a
        // view that attaches later.
        if (hasNotView()) return

        views.forEach { it.loadPhoto(path) }

        viewCommands.afterApply(command)
    }

    inner class LoadPhotoCommand internal constructor(val path: String) : ViewCommand<PhotoEditorView>("loadPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PhotoEditorView) {
            view.loadPhoto(path)
        }
    }
}
