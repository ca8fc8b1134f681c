/*
 * Copies the required "exclusiveItem" extra from a source into a PremierPhotoDetailActivity, and
 * fails fast when it is absent.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import com.f2prateek.dart.Dart

object `PremierPhotoDetailActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(
        finder: Dart.Finder,
        target: com.renleria.tntclub.screens.live_tntpremier.view.PremierPhotoDetailActivity,
        source: Any
    ) {
        val extra = finder.getExtra(source, "exclusiveItem")
        // A missing key throws here instead of leaving the activity's lateinit field unassigned.
        if (extra == null) {
            throw IllegalStateException(
                "Required extra with key 'exclusiveItem' for field 'exclusiveItem' was not found. "
                        + "If this extra is optional add '@Nullable' annotation."
            )
        } else {
            // The cast throws ClassCastException if the stored extra is some other type.
            target.exclusiveItem =
                extra as com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
        }
    }
}
