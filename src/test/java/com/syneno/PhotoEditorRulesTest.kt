/*
 * Checks the rules that the editor's tools rest on, starting from a white photo that has been
 * picked. Undo and clear turn on and off with the strokes and remove them from the saved image.
 * The eraser wipes brush pixels but not the photo, and a sticker from the assets is drawn into the
 * saved image until undone. Saving without a photo gives the comment alone, an undecodable photo
 * fails to save, and remove and clear reset the editor. Most pixel checks read the centre pixel
 * (middle = 50) against the isRed and isWhite thresholds.
 */
package com.syneno

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * What the photo editor's tools rest on: undo and clear, the eraser, stickers, and saving with no
 * photo or an unreadable one.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEditorRulesTest {

    private val host = EditorHost()
    private val middle = EditorHost.PHOTO / 2

    @After
    fun close() {
        host.close()
    }

    /**
     * Red must exceed green by more than 100; for example 0xFFFF0000 gives 255 - 0 = 255 and
     * passes, while 0xFF808080 gives 0 and fails.
     */
    private fun isRed(color: Int) = Color.red(color) - Color.green(color) > 100

    /**
     * Each channel must be above 240, so 0xFFF5F5F5 passes and 0xFFF0F0F0 does not, because 240 is
     * not above 240.
     */
    private fun isWhite(color: Int) = Color.red(color) > 240 && Color.green(color) > 240 && Color.blue(color) > 240

    @Test
    fun undoAndClearTakeStrokesBackAndFollowTheButtons() {
        host.pickPhoto()
        host.openTool(0)
        host.stroke(0.2f, 0.5f, 0.8f, 0.5f)
        host.closeTool()
        val undo = host.view(R.id.ivFragmentToolsUndo)
        val clear = host.view(R.id.ivFragmentToolsClear)
        // A single stroke is enough to turn both buttons on.
        assertTrue(undo.isEnabled && clear.isEnabled)

        undo.performClick()
        // Undoing the only stroke leaves nothing to undo or clear, so both buttons turn off.
        assertFalse(undo.isEnabled || clear.isEnabled)
        assertTrue(isWhite(host.save().second!!.getPixel(middle, middle)))

        // A horizontal and a vertical stroke that cross at the centre pixel (50, 50).
        host.stroke(0.2f, 0.5f, 0.8f, 0.5f)
        host.stroke(0.5f, 0.2f, 0.5f, 0.8f)
        assertTrue(isRed(host.save().second!!.getPixel(middle, middle)))
        // Clear drops both strokes at once, where undo drops one.
        clear.performClick()
        assertFalse(undo.isEnabled || clear.isEnabled)
        assertTrue(isWhite(host.save().second!!.getPixel(middle, middle)))
    }

    @Test
    fun eraserWipesStrokesButNotThePhoto() {
        host.pickPhoto()
        host.openTool(0)
        // The brush runs from 10% to 90% of the width at half the height.
        host.stroke(0.1f, 0.5f, 0.9f, 0.5f)
        host.closeTool()
        host.openTool(1)
        // The eraser runs down through the centre, from 30% to 70% of the height.
        host.stroke(0.5f, 0.3f, 0.5f, 0.7f)

        val saved = host.save().second!!
        // Where the eraser crossed the brush line, the photo's white shows again.
        assertTrue(isWhite(saved.getPixel(middle, middle)))
        // Away from the eraser, the brush line survives: some pixel along row 50 is still red.
        assertTrue((0 until EditorHost.PHOTO).any { isRed(saved.getPixel(it, middle)) })
    }

    @Test
    fun stickerIsComposedOntoThePhotoUntilUndone() {
        host.pickPhoto()
        host.openTool(2)
        val stickers = host.view(R.id.rvFragmentStickerChooserList) as RecyclerView
        // The first sticker in the list is expected to be the first file listed under
        // assets/stickers, which is read below for comparison.
        stickers.getChildAt(0).performClick()
        host.idle()

        val name = host.activity.assets.list("stickers")!![0]
        val sticker = host.activity.assets.open("stickers/$name").use { BitmapFactory.decodeStream(it) }
        val expected = sticker.getPixel(sticker.width / 2, sticker.height / 2)
        val got = host.save().second!!.getPixel(middle, middle)
        // Compares the red, green and blue bytes (shifts 16, 8 and 0) within 40 each and ignores
        // alpha; for example 0xFF2080C0 against 0xFF3070B0 differs by 16 per channel and passes.
        assertTrue("sticker ${Integer.toHexString(expected)}, got ${Integer.toHexString(got)}",
            listOf(16, 8, 0).all { Math.abs((expected shr it and 0xff) - (got shr it and 0xff)) < 40 })

        host.closeTool()
        // Undo removes the sticker just as it removes a stroke.
        host.view(R.id.ivFragmentToolsUndo).performClick()
        assertTrue(isWhite(host.save().second!!.getPixel(middle, middle)))
    }

    @Test
    fun withoutAPhotoTheResultIsTheCommentAloneAndAnUnreadablePhotoFailsToSave() {
        host.openTool(3)
        (host.view(R.id.etDialogComment) as EditText).setText("no photo")
        val (result, _) = host.save()
        assertEquals("no photo", result.text)
        assertNull(result.uri)
        // Without a photo the result carries no clear callback.
        assertNull(result.clear)

        // as on a device, and not Robolectric's made-up bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        host.pickPhoto("not a picture".toByteArray())
        // With invalid image data refused, the save fails, and EditorHost.save rethrows the error
        // that reaches observeResult's error callback.
        assertThrows(IllegalStateException::class.java) { host.save() }
    }

    @Test
    fun removeDropsThePhotoAndClearAlsoTheComment() {
        host.pickPhoto()
        // Remove brings back the choose-a-photo prompt, and the next save has no uri.
        host.view(R.id.ivFragmentToolsRemove).performClick()
        assertEquals(View.VISIBLE, host.view(R.id.ivFragmentMainEditorIcon).visibility)
        assertNull(host.save().first.uri)

        host.pickPhoto()
        host.openTool(3)
        (host.view(R.id.etDialogComment) as EditText).setText("sent")
        host.closeTool()
        // clear is a callback carried in the result; calling it resets both the photo and the
        // comment, as the next save's empty text and null uri show.
        host.save().first.clear!!()
        host.idle()
        assertEquals(View.VISIBLE, host.view(R.id.ivFragmentMainEditorIcon).visibility)
        val (result, _) = host.save()
        assertEquals("", result.text)
        assertNull(result.uri)
    }
}
