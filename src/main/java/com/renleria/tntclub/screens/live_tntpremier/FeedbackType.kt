package com.renleria.tntclub.screens.live_tntpremier

/**
 * How an error of the premier landing is told: a toast (a string resource id or a text), or the
 * response screen with the server's alert texts.
 */
sealed class FeedbackType {
    class ShowToast(val msg: Any) : FeedbackType()
    class ShowTechErrorFragment(val fragmentStrings: ResponseFragmentStrings) : FeedbackType()
    class ShowEmailErrorFragment(val fragmentStrings: ResponseFragmentStrings) : FeedbackType()
}
