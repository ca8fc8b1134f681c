/*
 * Copies the e-mail and the response texts from the source's extras into the activity's two
 * lateinit fields, through the finder it is given.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import com.f2prateek.dart.Dart
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings

/**
 * Dart extra injector of SubmitButtonOnClickResultActivity, in the form of the generated ones.
 */
object `SubmitButtonOnClickResultActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: SubmitButtonOnClickResultActivity, source: Any) {
        // A missing or null email extra stops injection with IllegalStateException, so a
        // successful inject never leaves the field unset; an extra of another type fails the cast
        // instead.
        target.email = finder.getExtra(source, "email") as String?
            ?: throw IllegalStateException("Required extra with key 'email' for field 'email' was not found.")
        // This runs only after email succeeded and follows the same rule; the activity's onCreate
        // reads both fields.
        target.responseFragmentStrings = finder.getExtra(source, "responseFragmentStrings") as ResponseFragmentStrings?
            ?: throw IllegalStateException("Required extra with key 'responseFragmentStrings' for field 'responseFragmentStrings' was not found.")
    }
}
