/*
 * Sends the stored photo path to the view and keeps the latest comment text.
 */
package com.syneno.screens.fragments.editor

import com.syneno.base.BasePresenter
import com.syneno.core.FilePath

import moxy.InjectViewState

@InjectViewState
class PhotoEditorPresenter(
        private val filePath: FilePath
) : BasePresenter<PhotoEditorView>() {
    var text: String = ""

    fun loadPhoto() {
        viewState.loadPhoto(filePath.path)
    }
}
