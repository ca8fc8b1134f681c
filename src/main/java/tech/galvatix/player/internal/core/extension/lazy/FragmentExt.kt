/*
 * Gives fragments a view-by-id property delegate; the lookup runs on the fragment's current view
 * and yields null when there is none.
 */
package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

internal fun <ViewT : View> Fragment.bindView(@IdRes idRes: Int): ReadOnlyProperty<Fragment, ViewT> {
    return FragmentBinder(this) { fragment -> fragment.view?.findViewById(idRes) }
}
