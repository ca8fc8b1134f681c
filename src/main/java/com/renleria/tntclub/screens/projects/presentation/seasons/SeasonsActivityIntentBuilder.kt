/*
 * Builds the Intent that opens SeasonsActivity. projectId stores the value in the Bundler and
 * returns the AllSet step, whose build copies the bundled extras onto the intent. The same intent
 * object is returned by each build call.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `SeasonsActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        this.bundler = Bundler.create()
        this.intent = Intent(context, SeasonsActivity::class.java)
    }

    fun projectId(projectId: String): AllSet {
        bundler.put("projectId", projectId)
        return AllSet()
    }

    inner class AllSet {

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
