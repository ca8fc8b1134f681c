/*
 * Builds the Intent that opens ProjectsListToolbarSearchActivity: hintText puts the value into a
 * bundle and returns AllSet, and AllSet.build copies that bundle into the intent.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `ProjectsListToolbarSearchActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, ProjectsListToolbarSearchActivity::class.java)
    private val bundler = Bundler.create()

    fun hintText(hintText: String?): AllSet {
        bundler.put("hintText", hintText)
        return AllSet()
    }

    inner class AllSet {
        fun build(): Intent {
            // Each call returns the same Intent instance with the bundle's extras added again.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
