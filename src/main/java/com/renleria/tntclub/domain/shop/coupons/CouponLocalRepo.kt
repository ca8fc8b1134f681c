/*
 * An interface with no members, so implementing it requires nothing at all.
 */
package com.renleria.tntclub.domain.shop.coupons

interface CouponLocalRepo
