/*
 * Reads the required "projectId" extra from source through the Dart finder and assigns it to
 * PersonsActivity.projectId, throwing IllegalStateException when it is absent.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

import com.f2prateek.dart.Dart

public object `PersonsActivity$$ExtraInjector` {
    @JvmStatic
    public fun inject(finder: Dart.Finder, target: PersonsActivity, source: Any) {
        val extraProjectId = finder.getExtra(source, "projectId") ?: throw IllegalStateException("Required extra with key 'projectId' for field 'projectId' was not found. If this extra is optional add '@Nullable' annotation.")
        target.projectId = extraProjectId as String
    }
}
