/*
 * Holds the clothes and poster local repositories and the registration repository it is given; the
 * class body declares no members of its own.
 */
package com.renleria.tntclub.domain.shop.search

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo

class SearchInteractor(
    private val clothesLocalRepo: ClothesLocalRepo,
    private val postersLocalRepo: PostersLocalRepo,
    private val registrationRepository: RegistrationRepository
) {

}
