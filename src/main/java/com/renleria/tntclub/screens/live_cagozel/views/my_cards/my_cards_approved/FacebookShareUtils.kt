/*
 * Keeps a weak reference to either an Activity or a Fragment, so holding this helper does not keep
 * that screen alive.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.app.Activity

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

class FacebookShareUtils {

    //Либо Activity, либо Fragment
    private var weakReference: WeakReference<*>? = null

    /**
     * Any other argument, including null, leaves the previously stored reference unchanged.
     */
    fun init(context: Any?) {
        if (context is Activity) {
            weakReference = WeakReference(context)
        } else if (context is Fragment) {
            weakReference = WeakReference(context)
        }
    }
}
