/*
 * Builds the launch Intent for the subcategories screen. id must be supplied first, since only the
 * returned AllSet offers build, which copies the bundled extras into the intent.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `SubcategoriesActivity$$IntentBuilder` constructor(context: Context) {

    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, SubcategoriesActivity::class.java)

    fun id(id: String): AllSet {
        bundler.put("id", id)
        return AllSet()
    }

    inner class AllSet {

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
