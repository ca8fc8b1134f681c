package com.renleria.tntclub.domain.shop.analytics

import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo

import javax.inject.Singleton

@Singleton
class ShopAnalyticInteractor(
    private val localRepo: ShopLocalRepo,
    private val analytics: Analytics,
    private val analyticsMapper: ShopAnalyticsMapper,
    private val networkInfo: NetworkInfoRepo,
    private val systemInfoRepo: SystemInfoRepo
)
