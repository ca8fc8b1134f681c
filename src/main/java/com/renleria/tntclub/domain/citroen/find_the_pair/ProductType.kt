package com.renleria.tntclub.domain.citroen.find_the_pair

/** Car models of the find-the-pair game; the name keys the game's onboarding flag. */
enum class ProductType {
    C4
}
