/*
 * Fills ProjectsListToolbarSearchActivity from its intent extras: it runs the
 * ToolbarSearchActivity injector for the inherited extras, then reads the optional "hintText"
 * extra.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search

import com.f2prateek.dart.Dart
import com.renleria.tntclub.screens.toolbar_search.`ToolbarSearchActivity$$ExtraInjector`

import java.util.Objects

class `ProjectsListToolbarSearchActivity$$ExtraInjector` {
    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: ProjectsListToolbarSearchActivity, source: Any) {
            `ToolbarSearchActivity$$ExtraInjector`.inject(finder, target, source)

            // The extra is read and type-checked, but not stored on the activity.
            finder.getExtra(source, "hintText")?.let {
                // The cast throws if a "hintText" extra exists but is not a String.
                it as String
                Objects.requireNonNull(target)
            }
        }
    }
}
