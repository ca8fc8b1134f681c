/*
 * Holds social icons, free text and text links; every field is nullable and defaults to null.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class SocialSection(
    var socialLinks: List<SocialIcon>? = null,
    var text: String? = null,
    var textLinks: List<Link>? = null
)
