package com.renleria.tntclub.domain.shop.main

import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.getOrLoadConfig
import com.renleria.tntclub.domain.shop.main.entities.GroupScreenInfo
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.domain.shop.toBonuses

/**
 * Takes its repositories at construction.
 */
class ShopGroupsInteractor(private val localRepo: ShopLocalRepo,
                           private val shopRepository: ShopRepository,
                           private val registrationRepository: RegistrationRepository) {

    /**
     * The type's title, description and image with its groups, their prices shown in bonuses; the
     * groups are stored for the release screens. Null when the server has no such type.
     */
    suspend fun getGroupsScreenByType(type: OrderType): GroupScreenInfo? {
        val config = localRepo.getOrLoadConfig(shopRepository)
        val typeInfo = shopRepository.getTypes().await().firstOrNull { it.type == type } ?: return null
        val groups = shopRepository.getGroupsByType(type).await()
        groups.forEach { it.priceForView = it.price.toBonuses(config) }
        localRepo.saveGroups(groups)
        return GroupScreenInfo(typeInfo.title, typeInfo.description, typeInfo.image, groups)
    }

    /** Only a logged-in user can buy a coupon. */
    fun canChooseCoupon(): Boolean = registrationRepository.hasToken()
}
