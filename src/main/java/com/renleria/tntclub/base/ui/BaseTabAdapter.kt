/*
 * Pager adapter that builds one tab fragment per submenu entry and keeps weak references to
 * created fragments by position, so callers can reach a live fragment without keeping it alive.
 * Fragments come from MenuItemToFragmentMapperKt, or from MenuItemToBaseFragmentMapper when that
 * returns null. Only the first kind is tracked and reported to the listener. Tracking is cleared
 * in destroyItem and refilled in restoreState, because restored fragments come back from saved
 * state without going through getItem.
 */
package com.renleria.tntclub.base.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.screens.MenuItemToBaseFragmentMapper
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt
import java.lang.ref.WeakReference

class BaseTabAdapter(
    private var fm: FragmentManager,
    private var menu: Menu?
) : FragmentStatePagerAdapter(fm) {
    private val baseFragments = SparseArray<WeakReference<Fragment>>()
    private var listener: FragmentCreatedListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        baseFragments.remove(position)
    }

    /**
     * Returns null both when nothing is tracked for the position and when the tracked fragment has
     * already been garbage-collected.
     */
    fun getFragmentForPosition(position: Int): Fragment? {
        val weakRef = baseFragments.get(position)
        if (weakRef == null) {
            return null
        } else {
            return weakRef.get()
        }
    }

    override fun getItem(position: Int): Fragment {
        var subMenuItem: SubMenu? = null

        if (menu!!.subMenu != null) {
            subMenuItem = menu!!.subMenu!![position]
        }

        if (subMenuItem != null) {
            var fragment = MenuItemToFragmentMapperKt().getFragmentFromMenuItem(subMenuItem)
            if (fragment != null) {
                baseFragments.put(position, WeakReference<Fragment>(fragment))
                if (listener != null) {
                    listener!!.fragmentCreated(position, fragment)
                }
            } else {
                fragment = MenuItemToBaseFragmentMapper.getBaseFragmentFromMenuItem(subMenuItem)
            }
            return fragment!!
        } else {
            // Reached when the menu has no submenu, so no fragment can be built for any position.
            throw Exception("couldn't get fragment for position $position, no MenuItem found")
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        if (state != null) {
            val bundle = state as Bundle?
            bundle!!.classLoader = loader
            bundle.keySet()?.let { keys ->
                for (key in keys) {
                    // The base adapter saves each fragment under "f" plus its position, for
                    // example f2 for position 2, so the suffix gives the index. Only
                    // BaseFragmentKt instances are tracked again.
                    if (key.startsWith("f")) {
                        val index = Integer.parseInt(key.substring(1))
                        val f = fm.getFragment(bundle, key)
                        if (f != null && f is BaseFragmentKt) {
                            baseFragments.put(index, WeakReference(f))
                        }
                    }
                }
            }

        }
    }

    override fun getCount(): Int {
        // A null submenu gives zero tabs, but menu itself must be non-null here.
        return if (menu!!.subMenu == null) 0 else menu!!.subMenu!!.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return menu!!.subMenu!![position].title ?: ""
    }

    fun setListener(listener: FragmentCreatedListener?) {
        this.listener = listener
    }
}
