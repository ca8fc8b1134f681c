package com.renleria.tntclub.domain.shop.posters

/**
 * Declares no members, so any implementation satisfies it.
 */
interface PostersRepo {

}
