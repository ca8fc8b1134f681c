package com.renleria.tntclub.domain.shop.posters.release

import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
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
	val fioErrorString get() = shopLocalRepo.config?.validation?.fioValidationConfig?.errorMessage ?: ""
	val emailErrorString get() = shopLocalRepo.config?.validation?.emailValidationConfig?.errorMessage ?: ""

    /**
     * Null when there is no profile or the profile has no email.
     */
    val email get() = profileRepo.getUserProfile()?.email
	/**
	 * These getters go back to the repositories on each read, with no caching here.
	 */
	val fio get() = shopLocalRepo.getFIO()
	val cacheAddress get() = shopLocalRepo.getAddress()

}
