/*
 * Drives the purchase of invites to filming dates. getInviteDetailScreen must run first, because
 * it fills the cached dates and the affordable count that validateCount and isEnoughPoints read.
 * Before that, validateCount is false for every date and isEnoughPoints accepts only counts of
 * zero or less. buyInvite then sends the chosen date, count, email and fio with the token.
 */
package com.renleria.tntclub.domain.shop.invites.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.getOrLoadConfig
import com.renleria.tntclub.domain.shop.invites.InviteRepo
import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate
import com.renleria.tntclub.domain.shop.invites.products.entities.InviteScreen
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest
import com.renleria.tntclub.domain.shop.requireToken
import com.renleria.tntclub.domain.shop.toBonuses

class ReleaseInviteInteractor(private val shopLocalRepo: ShopLocalRepo,
                              private val inviteRepo: InviteRepo,
                              private val shopRepository: ShopRepository,
                              private val registrationRepository: RegistrationRepository,
                              private val profileRepo: ProfileRepository) {

    /**
     * Replaced on each getInviteDetailScreen; empty until then, so validateCount finds no date.
     */
    private var filmingDates: List<FilmingDate> = listOf()
    /**
     * How many invites the points pay for, as set by getInviteDetailScreen; zero before it.
     */
    private var availableBuyingCount: Int = 0

    fun getEmailErrorString(): String {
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
     * The invite group (a stored group) with its filming dates; the number of invites the points
     * pay for is kept for isEnoughPoints. Null when the group is not among those stored.
     */
    suspend fun getInviteDetailScreen(groupId: Int): InviteScreen? {
        val config = shopLocalRepo.getOrLoadConfig(shopRepository)
        // Only groups saved by the groups screen are found; otherwise null, before dates or points
        // are fetched.
        val group = shopLocalRepo.getGroups().firstOrNull { it.id == groupId } ?: return null
        filmingDates = inviteRepo.getFilmingDates(groupId).await()
        val points = shopRepository.getPoints(registrationRepository.requireToken()).await()
        // Integer division: 250 points at price 100 gives 2. A price of zero or less means no
        // limit and avoids division by zero.
        availableBuyingCount = if (group.price > 0) points / group.price else Int.MAX_VALUE
        return InviteScreen(
                imageId = group.imageId,
                title = group.title,
                description = group.description,
                price = group.price.toBonuses(config),
                filmingList = filmingDates,
                analyticsScreenTitleAndId = AnalyticsTitleAndId(group.title, groupId),
                analyticsBuyTitle = group.title
        )
    }

    /** Whether the filming date has [count] free places. */
    fun validateCount(count: Int, dateId: Int): Boolean =
            filmingDates.firstOrNull { it.id == dateId }?.let { count <= it.availablePlaces } ?: false

    /** Whether the points pay for [count] invites. */
    fun isEnoughPoints(count: Int): Boolean = count <= availableBuyingCount

    /**
     * Calls neither validateCount nor isEnoughPoints; the count goes to the server as given.
     */
    suspend fun buyInvite(dateId: Int, count: Int, fio: String, email: String): Order =
            shopRepository.buy(registrationRepository.requireToken(), BuyRequest(count, email, fio, null, dateId)).await()

    /** Kept for the next purchase's form. */
    fun setFio(fio: String) = shopLocalRepo.saveFIO(fio)
}
