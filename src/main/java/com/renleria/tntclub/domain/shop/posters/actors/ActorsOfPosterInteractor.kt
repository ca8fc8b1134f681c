package com.renleria.tntclub.domain.shop.posters.actors

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersRepo
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActors

/**
 * Holds the shop, posters and registration repositories it is built with.
 */
class ActorsOfPosterInteractor(
	private val shopLocalRepo: ShopLocalRepo,
	private val postersRepo: PostersRepo,
	private val postersLocalRepo: PostersLocalRepo,
	private val registrationRepository: RegistrationRepository
) {

	/** Only a logged-in user can order a poster. */
	fun canChooseActor(): Boolean = registrationRepository.hasToken()

	/**
	 * The poster's (a stored group's) title and image with the actors on offer, which are kept for
	 * the search. Null when the poster is not among the stored groups.
	 */
	suspend fun getPosterActors(posterId: Int): PosterActors? {
		val poster = shopLocalRepo.getGroups().firstOrNull { it.id == posterId } ?: return null
		val actors = postersRepo.getActors(posterId).await()
		postersLocalRepo.saveActors(actors)
		val label = shopLocalRepo.getConfig()?.marketMain?.posters?.actors?.label ?: ""
		return PosterActors(poster.title, poster.imageId, label, actors)
	}

	/** The kept actors whose name contains [word], as typed. */
	suspend fun getActorsByWord(word: String): List<PosterActor> =
			postersLocalRepo.actors.await().filter { it.name.contains(word) }
}
