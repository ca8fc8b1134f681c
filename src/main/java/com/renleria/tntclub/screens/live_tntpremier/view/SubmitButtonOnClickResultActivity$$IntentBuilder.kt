/*
 * Builds the intent that opens SubmitButtonOnClickResultActivity. Each step puts one value into a
 * shared Bundler and returns the next step's object, so build becomes reachable only after both
 * extras are set.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings

/**
 * Henson intent builder of SubmitButtonOnClickResultActivity, in the form of the generated ones:
 * the e-mail, then the response texts, then build().
 */
class `SubmitButtonOnClickResultActivity$$IntentBuilder`(context: Context) {

    private val intent = Intent(context, SubmitButtonOnClickResultActivity::class.java)
    /**
     * One Bundler collects the extras of every step; the inner step classes write into it through
     * their outer instance.
     */
    private val bundler = Bundler.create()

    fun email(email: String): AfterSettingEmail {
        bundler.put("email", email)
        return AfterSettingEmail()
    }

    inner class AfterSettingEmail internal constructor() {
        fun responseFragmentStrings(responseFragmentStrings: ResponseFragmentStrings): AllSet {
            bundler.put("responseFragmentStrings", responseFragmentStrings)
            return AllSet()
        }
    }

    inner class AllSet internal constructor() {
        fun build(): Intent {
            // The keys "email" and "responseFragmentStrings" are the ones the extra injector
            // requires. Every call of build copies the collected extras into the same intent
            // object.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
