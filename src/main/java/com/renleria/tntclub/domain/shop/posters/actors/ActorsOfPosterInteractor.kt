package com.renleria.tntclub.domain.shop.posters.actors

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersRepo

/**
 * Only holds the shop, posters and registration repositories it is built with; it defines no
 * operations.
 */
class ActorsOfPosterInteractor(
	private val shopLocalRepo: ShopLocalRepo,
	private val postersRepo: PostersRepo,
	private val postersLocalRepo: PostersLocalRepo,
	private val registrationRepository: RegistrationRepository
) {

}
