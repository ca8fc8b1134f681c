package com.renleria.repository.shop.cabinet

import com.renleria.repository.loyalty.api.LoyaltyApi
import com.renleria.repository.shop.api.shop.ShopMainApi
import com.renleria.tntclub.common.SecurityUtils
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo

/**
 * Depends on both the shop API and the loyalty API, plus SecurityUtils.
 */
class CabinetRepoImpl(
        private val mainApi: ShopMainApi,
        private val loyalty: LoyaltyApi,
        private val mapper: CabinetMapper,
        private val securityUtils: SecurityUtils
) : CabinetRepo
