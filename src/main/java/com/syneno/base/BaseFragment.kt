/*
 * Base for Moxy fragments that inject from a Toothpick ChildScope, opened under EditorScope before
 * super.onCreate and closed in onDestroy, and that inflate layout(), falling back to the default
 * view for 0. Toothpick returns an already open scope for a name, so instances alive at the same
 * time share one ChildScope.
 */
package com.syneno.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseFragment : MvpAppCompatFragment() {

    protected lateinit var scope: Scope

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        scope = Toothpick.openScopes("EditorScope", "ChildScope")
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (this.layout() != 0) {
            // With attachToRoot false, adding the view to container is left to the fragment
            // manager.
            inflater.inflate(layout(), container, false)
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @CallSuper
    final override fun onDestroy() {
        super.onDestroy()
        Toothpick.closeScope("ChildScope")
    }

    @LayoutRes
    abstract fun layout(): Int
}
