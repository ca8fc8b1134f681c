/*
 * Lazily finds a child view by id on the first read and keeps that result, null included.
 */
package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.annotation.IdRes
import kotlin.Lazy

internal fun <ViewT : View> View.bindView(@IdRes idRes: Int): Lazy<ViewT?> {
    return uLazy {
        findViewById<ViewT>(idRes)
    }
}
