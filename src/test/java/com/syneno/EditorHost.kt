package com.syneno

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.syneno.screens.fragments.main.MainEditorFragment

import ja.burhanrashid52.photoeditor.PhotoEditorView

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.io.File

import testing.awaitMain

/**
 * The photo editor in a plain host activity, driven as a person would: taps, strokes and typing.
 */
class EditorHost {

    val controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    val activity: FragmentActivity = controller.get()
    val editor = MainEditorFragment()

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun view(id: Int): View = activity.findViewById(id)

    /** Taps the "choose a photo" prompt and answers the gallery with a white picture, or with [bytes]. */
    fun pickPhoto(bytes: ByteArray? = null): File {
        val picture = File(activity.cacheDir, "picture.png")
        if (bytes != null) picture.writeBytes(bytes) else picture.outputStream().use {
            Bitmap.createBitmap(PHOTO, PHOTO, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        view(R.id.ivFragmentMainEditorIcon).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        return picture
    }

    /** Opens a tool from the tools list (brush 0, eraser 1, stickers 2, text 3). */
    fun openTool(index: Int) {
        val item = (view(R.id.rvFragmentToolsList) as RecyclerView).getChildAt(index)
        item.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0f, 0f))
        item.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0f, 0f))
        idle()
    }

    fun closeTool() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** A finger stroke across the photo, between fractions of the editor's width and height. */
    fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) {
        val pev = view(R.id.pevFragmentEditor) as PhotoEditorView
        val w = pev.width
        val h = pev.height
        pev.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x0 * w, y0 * h))
        for (i in 1..10) pev.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, (x0 + (x1 - x0) * i / 10) * w, (y0 + (y1 - y0) * i / 10) * h))
        pev.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x1 * w, y1 * h))
        idle()
    }

    /** Saves through the host's call and decodes the file that the result points at. */
    fun save(): Pair<ResultModel, Bitmap?> {
        var result: ResultModel? = null
        var error: Throwable? = null
        editor.observeResult().subscribe({ result = it }, { error = it })
        awaitMain { result != null || error != null }
        error?.let { throw it }
        return result!! to result!!.uri?.let { BitmapFactory.decodeFile(it.path) }
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    private fun touch(action: Int, x: Float, y: Float): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    companion object {
        const val PHOTO = 100
    }
}
