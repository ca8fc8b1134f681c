package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.live_tntpremier.models.Link

/**
 * The footer's text and the links that its words point at.
 */
class SocialSectionData(val data: Pair<String, List<Link>>?)
