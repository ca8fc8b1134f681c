package ru.renritec.rutubeplayer.helper

import android.app.Activity
import android.view.View

/** Hides the status and navigation bars (sticky immersive) in fullscreen, and shows them again. */
@Suppress("DEPRECATION")
fun setSystemUiHiddenSticky(hidden: Boolean, activity: Activity) {
    val decorView = activity.window?.decorView ?: return
    decorView.systemUiVisibility = if (hidden) {
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    } else {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
