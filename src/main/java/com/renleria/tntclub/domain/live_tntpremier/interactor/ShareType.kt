/*
 * Closed set of six share targets whose subclasses hold no state, so callers must match them with
 * is-checks.
 */
package com.renleria.tntclub.domain.live_tntpremier.interactor

sealed class ShareType {
    class VkType : ShareType()
    class TwitterType : ShareType()
    class InstaType : ShareType()
    class FacebookType : ShareType()
    class Odnoklassniki : ShareType()
    class UnknownType : ShareType()
}
