/*
 * Caches a view looked up from a fragment and forgets it whenever the fragment's view lifecycle
 * reaches ON_DESTROY, so a later read runs the lookup again against the new view.
 */
package tech.galvatix.player.internal.core.extension.lazy

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentBinder<ViewT : View>(
    private val fragment: Fragment,
    private val initializer: (Fragment) -> ViewT?
) : ReadOnlyProperty<Fragment, ViewT>, LifecycleObserver {

    /**
     * EMPTY marks "not looked up yet", which is different from a lookup that returned null; a null
     * result stays cached until the next reset.
     */
    private object EMPTY
    private var viewValue: Any? = EMPTY

    init {
        // Each new view lifecycle owner gets this observer, so the reset follows every view that
        // is created, not only the first one.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            it.lifecycle.addObserver(this)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT {
        if (viewValue === EMPTY) {
            viewValue = initializer(fragment)
        }

        @Suppress("UNCHECKED_CAST")
        return viewValue as ViewT
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        viewValue = EMPTY
    }
}
