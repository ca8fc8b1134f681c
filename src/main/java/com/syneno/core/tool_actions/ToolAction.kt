package com.syneno.core.tool_actions

import android.graphics.Bitmap

import ja.burhanrashid52.photoeditor.PhotoEditor

/**
 * One thing a tool asks of the photo editor; the editor screen applies it with make.
 */
interface ToolAction {

    fun make(photoEditor: PhotoEditor)
}

/**
 * Turns the brush on with these settings; opacity is 0 to 100.
 */
class BrushAction(val size: Int, val opacity: Int, val color: Int) : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.setBrushDrawingMode(true)
        photoEditor.setBrushSize(size.toFloat())
        photoEditor.setOpacity(opacity)
        photoEditor.setBrushColor(color)
    }
}

class EraserAction(val size: Int) : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.setBrushEraserSize(size.toFloat())
        photoEditor.brushEraser()
    }
}

class AddTextAction(val text: String, val color: Int) : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.addText(text, color)
    }
}

class AddStickerAction(val sticker: Bitmap) : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.addImage(sticker)
    }
}

/**
 * The comment goes with the photo, not onto it: the editor keeps it and draws nothing.
 */
class ChangeCommentAction(val comment: String) : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
    }
}

class UndoAction : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.undo()
    }
}

class ClearAction : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.clearAllViews()
    }
}

/**
 * Drops the photo with its edits; the editor screen then asks for another photo.
 */
class RemoveAction : ToolAction {

    override fun make(photoEditor: PhotoEditor) {
        photoEditor.clearAllViews()
    }
}
