package com.renleria.repository.shop.mapper

import com.renleria.repository.shop.api.shop.models.GroupsResponse
import com.renleria.repository.shop.api.shop.models.TypeResponse
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.domain.shop.main.entities.ProductGroup
import com.renleria.tntclub.domain.shop.main.entities.ShopMainTypeInfo

/**
 * Maps the catalogue responses to the shop's types and groups; missing strings become empty.
 */
class ShopMapper {

    /** Null for a type name that is no OrderType. */
    fun mapType(response: TypeResponse): ShopMainTypeInfo? =
            response.type.toOrderType()?.let {
                ShopMainTypeInfo(it, response.title.orEmpty(), response.image.orEmpty(), response.description.orEmpty())
            }

    fun mapGroup(type: OrderType, response: GroupsResponse): ProductGroup =
            ProductGroup(
                    id = response.id ?: 0,
                    type = type,
                    title = response.title.orEmpty(),
                    imageId = response.imageId.orEmpty(),
                    price = response.price ?: 0,
                    description = response.description.orEmpty()
            )
}

/** The OrderType of that name (any case), or null. */
internal fun String?.toOrderType(): OrderType? = OrderType.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
