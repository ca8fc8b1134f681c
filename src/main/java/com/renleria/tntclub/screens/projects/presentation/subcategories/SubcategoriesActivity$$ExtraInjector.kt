/*
 * Copies the required "id" extra from the source into the activity's id field, failing fast when
 * it is missing.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories

import com.f2prateek.dart.Dart

object `SubcategoriesActivity$$ExtraInjector` {
    @JvmStatic fun inject(finder: Dart.Finder, target: SubcategoriesActivity, source: Any) {
        val extrasObject = finder.getExtra(source, "id")
        if (extrasObject == null) {
            throw IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        // A non-String value here throws ClassCastException.
        target.id = extrasObject as String
    }
}
