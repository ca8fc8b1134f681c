/*
 * Copies the required projectId extra from source into SeasonsActivity through Dart.Finder; a
 * missing extra throws IllegalStateException, and a value that is not a String fails the cast with
 * ClassCastException.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import com.f2prateek.dart.Dart

// Dart resolves this injector by its class name.
object `SeasonsActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: SeasonsActivity, source: Any) {
        val extraKey = "projectId"
        val extra = finder.getExtra(source, extraKey) ?: throw IllegalStateException("Required extra with key '" + extraKey + "' for field 'projectId' was not found. If this extra is optional add '@Nullable' annotation.")
        target.projectId = extra as String
    }
}
