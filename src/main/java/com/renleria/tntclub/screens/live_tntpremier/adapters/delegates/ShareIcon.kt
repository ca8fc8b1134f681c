/*
 * Holds one share target: an optional ShareType and an optional link URL.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.live_tntpremier.interactor.ShareType

data class ShareIcon(val type: ShareType? = null, val url: String? = null)
