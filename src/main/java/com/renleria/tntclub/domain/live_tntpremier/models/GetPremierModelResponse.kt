/*
 * Top-level response bundling eight optional sections, each defaulting to null, so consumers must
 * null-check every section before reading its fields.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class GetPremierModelResponse (
    val headerSection: HeaderSection? = null,
    val videoSection: VideoSection? = null,
    val bannerSection: BannerSection? = null,
    val photoSection: PhotoSection? = null,
    val emailSection: EmailSection? = null,
    val allDevicesSection: AllDevicesSection? = null,
    val storeSection: StoreSection? = null,
    val socialSection: SocialSection? = null
)
