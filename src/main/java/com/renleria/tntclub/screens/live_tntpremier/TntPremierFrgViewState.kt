package com.renleria.tntclub.screens.live_tntpremier

import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem

/**
 * What the premier landing shows in answer to a click or to the e-mail submit.
 */
sealed class TntPremierFrgViewState {
    class Error(val type: FeedbackType) : TntPremierFrgViewState()
    class JoinSuccess(val email: String, val fragmentStrings: ResponseFragmentStrings) : TntPremierFrgViewState()
    class SendToLoginPage : TntPremierFrgViewState()
    class ShowImagePreview(val exclusiveItem: ExclusiveItem) : TntPremierFrgViewState()
    class OpenUrlInBrowser(val url: String) : TntPremierFrgViewState()
    class OpenUrlInMarket(val url: String) : TntPremierFrgViewState()
}
