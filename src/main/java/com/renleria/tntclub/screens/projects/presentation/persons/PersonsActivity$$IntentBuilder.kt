/*
 * Builds the Intent that opens PersonsActivity: projectId must be supplied first, and it returns
 * AllSet, whose build copies the bundled extras into the intent.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

/**
 * Builder for [PersonsActivity].
 */
public class `PersonsActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()


    private val intent: Intent = Intent(context, PersonsActivity::class.java)

    public fun projectId(projectId: String): AllSet {
        bundler.put("projectId", projectId)

        return AllSet()
    }

    public inner class AllSet internal constructor() {
        public fun build(): Intent {
            // Each build call applies the bundle again to the same intent instance.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
