/*
 * Prepares and performs the purchase of a single coupon from a group. getScreenInfoByGroup loads
 * or reuses the market config, fetches the group's coupon and the user's points, and builds the
 * screen with the price shown in bonuses. doRelease then buys one unit with the form's email and
 * fio. The form helpers read error texts from the stored config, the email from the profile and
 * the fio saved by setFio. Fetching points and buying both need the registration token.
 */
package com.renleria.tntclub.domain.shop.coupons.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo
import com.renleria.tntclub.domain.shop.coupons.release.entities.ReleaseCouponBody
import com.renleria.tntclub.domain.shop.coupons.release.entities.ReleaseCouponScreen
import com.renleria.tntclub.domain.shop.getOrLoadConfig
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest
import com.renleria.tntclub.domain.shop.requireToken
import com.renleria.tntclub.domain.shop.toBonuses

class ReleaseCouponInteractor(private val shopRepository: ShopRepository,
                              private val shopLocalRepo: ShopLocalRepo,
                              private val couponsRepo: CouponsRepo,
                              private val registrationRepository: RegistrationRepository,
                              private val profileRepo: ProfileRepository) {

    fun getEmailErrorString(): String {
        // Empty when no config is stored or it lacks this validation entry.
        return shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage ?: ""
    }

    fun getEmail(): String? {
        return profileRepo.getUserProfile()?.email
    }

    fun getFioErrorString(): String {
        return shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage ?: ""
    }

    fun getFio(): String? {
        return shopLocalRepo.getFIO()
    }

    /**
     * The group's coupon, its price in bonuses, and whether the user's points cover it. Null when
     * the group sells no coupon.
     */
    suspend fun getScreenInfoByGroup(groupId: Int): ReleaseCouponScreen? {
        // The config is needed to convert the server price into bonuses.
        val config = shopLocalRepo.getOrLoadConfig(shopRepository)
        // A group without a coupon returns here, before the token is required or points are
        // fetched.
        val coupon = couponsRepo.getCouponByGroup(groupId).await() ?: return null
        val points = shopRepository.getPoints(registrationRepository.requireToken()).await()
        // Groups are stored by the groups screen; a group not stored falls back to the coupon's
        // own title.
        val groupTitle = shopLocalRepo.getGroups().firstOrNull { it.id == groupId }?.title ?: coupon.title
        // isEnoughPoints compares points with the unconverted price, in the server's units, not
        // the bonus figure put into the copy.
        return ReleaseCouponScreen(
                coupon = coupon.copy(price = coupon.price.toInt().toBonuses(config)),
                isEnoughPoints = points >= coupon.price,
                screenTitleId = AnalyticsTitleAndId(groupTitle, groupId),
                buyTitleId = AnalyticsTitleAndId(coupon.title, coupon.id)
        )
    }

    /** Buys one coupon. */
    suspend fun doRelease(body: ReleaseCouponBody): Order =
            shopRepository.buy(registrationRepository.requireToken(), BuyRequest(1, body.email, body.fio, null, body.id)).await()

    /** Kept for the next purchase's form. */
    fun setFio(fio: String) = shopLocalRepo.saveFIO(fio)
}
