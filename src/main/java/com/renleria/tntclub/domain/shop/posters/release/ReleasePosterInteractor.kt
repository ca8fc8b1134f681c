package com.renleria.tntclub.domain.shop.posters.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.getOrLoadConfig
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.release.entities.ReleasePoster
import com.renleria.tntclub.domain.shop.posters.release.entities.ReleasePosterScreen
import com.renleria.tntclub.domain.shop.requireToken
import com.renleria.tntclub.domain.shop.toBonuses
import kotlin.properties.Delegates

class ReleasePosterInteractor(
    private val shopLocalRepo: ShopLocalRepo,
    private val addressRepo: AddressRepo,
    private val postersLocalRepo: PostersLocalRepo,
    private val shopRepository: ShopRepository,
    private val registrationRepository: RegistrationRepository,
    private val profileRepo: ProfileRepository
) {

    private lateinit var titleAndIdForAnalitycs: AnalyticsTitleAndId

    /**
     * Both values start empty and only this class can change them.
     */
    var temporaryEmail: String = ""
        private set
	var temporaryFIO: String = ""
        private set

	/**
	 * Reading this before it is assigned throws IllegalStateException.
	 */
	private var isEnoughPoints by Delegates.notNull<Boolean>()

	// Analytics values fall back to an empty string until the title and id have been set
	val titleForAnalytic get() = if (::titleAndIdForAnalitycs.isInitialized) titleAndIdForAnalitycs.title else ""
	/**
	 * Declared as Any so that the id and the empty-string fallback share one type.
	 */
	val idForAnalytic: Any get() = if (::titleAndIdForAnalitycs.isInitialized) titleAndIdForAnalitycs.id else ""

	/**
	 * The config is read again on every access; a missing level at any point gives an empty
	 * message.
	 */
	val fioErrorString get() = shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.errorMessage ?: ""
	val emailErrorString get() = shopLocalRepo.getConfig()?.validation?.emailValidationConfig?.errorMessage ?: ""

    /**
     * Null when there is no profile or the profile has no email.
     */
    val email get() = profileRepo.getUserProfile()?.email
	/**
	 * These getters go back to the repositories on each read, with no caching here.
	 */
	val fio get() = shopLocalRepo.getFIO()
	val cacheAddress get() = shopLocalRepo.getAddress()

	/**
	 * The poster (a stored group) with the chosen actor: the actor's photo, the price in bonuses,
	 * the user's address on the server (stored as the cached one) and whether the points cover the
	 * price. Null when the poster or the actor is not among those stored.
	 */
	suspend fun getScreenContent(posterId: Int, actorId: Int): ReleasePosterScreen? {
		val config = shopLocalRepo.getOrLoadConfig(shopRepository)
		val poster = shopLocalRepo.getGroups().firstOrNull { it.id == posterId } ?: return null
		val actor = postersLocalRepo.actors.await().firstOrNull { it.id == actorId } ?: return null
		val token = registrationRepository.requireToken()
		isEnoughPoints = shopRepository.getPoints(token).await() >= poster.price
		val address = addressRepo.getAddress(token).await()
		shopLocalRepo.saveAddress(address)
		titleAndIdForAnalitycs = AnalyticsTitleAndId("${poster.title} ${actor.name}", actorId)
		return ReleasePosterScreen(
				headerImageId = actor.photoId,
				description = actor.description,
				price = poster.price.toBonuses(config),
				address = address,
				isEnoughPoints = isEnoughPoints,
				analyticsTitleAndIdForBuyAndScreen = titleAndIdForAnalitycs
		)
	}

	/** Buys the actor's poster, delivered to the cached address. */
	suspend fun doReleasePoster(poster: ReleasePoster): Order {
		val request = BuyRequest(1, poster.email, poster.fio, shopLocalRepo.getAddress()?.id, poster.actorId)
		return shopRepository.buy(registrationRepository.requireToken(), request).await()
	}

	/** Kept for the next purchase's form. */
	fun setFio(fio: String) {
		temporaryFIO = fio
		shopLocalRepo.saveFIO(fio)
	}
}
