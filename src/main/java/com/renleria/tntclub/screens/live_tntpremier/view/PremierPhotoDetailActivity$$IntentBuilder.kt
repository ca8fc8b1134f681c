/*
 * Builds the Intent that opens PremierPhotoDetailActivity, collecting extras in a Bundler until
 * build copies them into the Intent.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem

class `PremierPhotoDetailActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, PremierPhotoDetailActivity::class.java)
    private val bundler = Bundler.create()

    /**
     * Returning AllSet rather than this makes the exclusive item a required step, because build
     * can only be reached after this call.
     */
    fun exclusiveItem(exclusiveItem: ExclusiveItem): AllSet {
        bundler.put("exclusiveItem", exclusiveItem)
        return AllSet()
    }

    inner class AllSet internal constructor() {
        fun build(): Intent {
            // Extras are copied at build time, so every build call writes the same bundle into one
            // shared Intent.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
