package com.renleria.tntclub.featureshop.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * Класс представляет собой FrameLayout, у которого содержимое инсетится снизу,
 * для размещения контента позади статус бара, но не перекрываться NavigationBar
 *
 */

class CustomInsetsFrameLayout : FrameLayout {

    /**
     * Holds the left, top and right insets removed in fitSystemWindows, in that order; index 3 is
     * not written here.
     */
    private val mInsets = IntArray(4)

    var statusBarHeight: Int = 0
        private set

    /**
     * No-op by default, so it can be invoked without a null check; it may fire on every inset
     * pass.
     */
    var statusBarHeightCallBack: (Int) -> Unit = {}

    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttribute: Int = 0)
            : super(context, attributeSet, defStyleAttribute)

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun fitSystemWindows(insets: Rect): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // remember the top, left and right system insets and clear them,
            // so only the bottom inset is passed on
            mInsets[0] = insets.left
            mInsets[1] = insets.top
            mInsets[2] = insets.right
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }

        return super.fitSystemWindows(insets)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var returnedInsets = insets

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {

            // A zero top inset keeps the last known height and skips the callback, so listeners
            // only receive positive heights.
            if (insets.systemWindowInsetTop > 0) {
                statusBarHeight = insets.systemWindowInsetTop
                statusBarHeightCallBack.invoke(statusBarHeight)
            }

            // keep only the bottom inset so the content stays above the navigation bar
            returnedInsets = insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom)

            // Below KITKAT_WATCH the insets come back unchanged and super is not called.
            return super.onApplyWindowInsets(returnedInsets)
        } else
            return returnedInsets
    }


}
