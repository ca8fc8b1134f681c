package com.renleria.tntclub.core.ads.models

/** The native ad slots of the app (api/mobile/core/adv/android): those of the feed. */
class AdsConfig(val feed: List<FeedAdItem>?)

/** A native ad in the feed, after the post at position (1-based), loaded from placementName. */
class FeedAdItem(val position: Int, val placementName: String)
