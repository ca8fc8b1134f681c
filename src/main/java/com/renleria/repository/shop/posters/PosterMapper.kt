package com.renleria.repository.shop.posters

/**
 * Has no members; PostersRepoImpl takes one through its constructor.
 */
class PosterMapper
