/*
 * Runs the whole editing job through EditorHost. The test picks a white photo of 100 by 100
 * pixels, draws a horizontal brush stroke through its centre in a palette colour, types a comment
 * with the text tool and saves, then checks the saved file and comment. A second test recreates
 * the activity and expects the photo and comment to survive. Each test gets its own host, which is
 * closed after the test.
 */
package com.syneno

import android.graphics.Color
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.syneno.screens.fragments.main.MainEditorFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.awaitMain

/**
 * A photo is chosen, drawn on with the brush in a colour of its palette, given a comment and saved for the host.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEditorJobTest {

    private val host = EditorHost()

    @After
    fun close() {
        host.close()
    }

    @Test
    fun brushStrokeAndCommentReachTheSavedPhoto() {
        val picture = host.pickPhoto()
        host.openTool(0)
        (host.view(R.id.rvFragmentBrushColors) as RecyclerView).getChildAt(2).performClick()
        // Runs from 20% to 80% of the width at half the height, so the stroke crosses the photo's
        // centre.
        host.stroke(0.2f, 0.5f, 0.8f, 0.5f)
        host.closeTool()
        host.openTool(3)
        (host.view(R.id.etDialogComment) as EditText).setText("my card")

        val (result, saved) = host.save()

        assertEquals("my card", result.text)
        // Saving writes a new file instead of handing back the picked one.
        assertNotEquals(picture.path, result.uri!!.path)
        val middle = saved!!.getPixel(EditorHost.PHOTO / 2, EditorHost.PHOTO / 2)
        assertTrue("black stroke, got ${Integer.toHexString(middle)}", Color.red(middle) < 100 && Color.green(middle) < 100)
        // Five pixels from the top edge the stroke does not reach, so the white photo shows
        // through there.
        assertTrue(Color.green(saved.getPixel(EditorHost.PHOTO / 2, 5)) > 240)
    }

    @Test
    fun photoAndCommentOutliveARotation() {
        host.pickPhoto()
        host.openTool(3)
        (host.view(R.id.etDialogComment) as EditText).setText("my card")
        host.closeTool()

        // recreate rebuilds the activity, so the fragment is a new instance restored from its
        // saved state, and host.editor now points at the old one. That is why the fragment is
        // looked up again by container id.
        host.controller.recreate()
        host.idle()
        val editor = host.controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as MainEditorFragment
        var result: ResultModel? = null
        // Subscribes to the new fragment's result stream, since EditorHost.save would use the
        // stale fragment.
        editor.observeResult().subscribe { result = it }
        awaitMain { result != null }

        assertEquals("my card", result!!.text)
        assertNotNull(result!!.uri)
    }
}
