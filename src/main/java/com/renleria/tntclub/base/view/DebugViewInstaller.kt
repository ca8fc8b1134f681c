package com.renleria.tntclub.base.view

import android.view.ViewGroup

/** Adds the debug drawer over a screen's content; the shared [empty] one adds nothing. */
interface DebugViewInstaller {

    fun install(container: ViewGroup)

    companion object {
        @JvmField
        val empty: DebugViewInstaller = object : DebugViewInstaller {
            override fun install(container: ViewGroup) {}
        }
    }
}
