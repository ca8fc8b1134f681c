/*
 * Base for MVP dialog fragments that injects dependencies from a new FragmentScope before the
 * superclass onCreate runs. It shows layoutId in a dialog with no title and a transparent window,
 * then passes the root view to initUi. The dialog also acts as a main-thread coroutine scope, and
 * its Job is cancelled in onDestroy so launched work ends with the dialog. Subclasses supply
 * layoutId and initUi, and can add bindings through additionalInjections.
 */
package com.renleria.tntclub.base.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import moxy.MvpAppCompatDialogFragment
import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseDialogKt : MvpAppCompatDialogFragment(), BaseViewKt, CoroutineScope {

    /**
     * Each instance owns its own Job, so cancelling it stops only the coroutines launched from
     * this dialog.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    @get:LayoutRes
    abstract val layoutId: Int

    open val additionalInjections: (Module) -> Unit = {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so injected fields are set before the superclass create logic runs.
        injection()
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    /** Injects this dialog before it is created; see onCreate. */
    open fun injection() {
        // Opens ApplicationScope and FragmentScope as its child, and returns the child.
        val scope = Toothpick.openScopes("ApplicationScope", "FragmentScope")
        scope.installModules(object : Module() {
            init {
                // The subclass lambda runs inside the module's init, so its bindings exist before
                // installModules takes the module.
                additionalInjections.invoke(this)
            }
        })
        Toothpick.inject(this, scope)
        // Closing right after injection gives the next dialog a new FragmentScope, and fields
        // already injected keep their values.
        Toothpick.closeScope("FragmentScope")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId <= 0) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // When the container is non-null, the inflated layout is attached to it.
            inflater.inflate(layoutId, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the default dialog background so the layout's own background is what shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initUi(view)
    }

    abstract fun initUi(rootView: View)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the coroutines before the superclass tears down the fragment.
        coroutineContext.cancel()
        super.onDestroy()
    }

}
