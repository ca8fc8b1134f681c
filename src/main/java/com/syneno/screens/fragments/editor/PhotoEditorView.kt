/*
 * The presenter calls loadPhoto with the path of the photo to display.
 */
package com.syneno.screens.fragments.editor

import moxy.MvpView

interface PhotoEditorView : MvpView {

    fun loadPhoto(path: String)
}
