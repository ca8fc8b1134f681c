/*
 * Gives CouponLocalRepo the Paper-backed key storage of BasePersistWorker, adding no members.
 */
package com.renleria.repository.shop.coupons

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.coupons.CouponLocalRepo

class CouponLocalRepoImpl : BasePersistWorker(), CouponLocalRepo
