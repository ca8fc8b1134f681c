/*
 * Turns server orders and loyalty offers into cabinet Order and Offer entries. mapOrder fills each
 * field the reply leaves null with a fallback such as an empty string, zero or one, so a sparse
 * reply still yields a complete Order. Both mappers find the status by matching names.
 */
package com.renleria.repository.shop.cabinet

import com.renleria.repository.shop.api.shop.models.OrderResponse
import com.renleria.repository.shop.mapper.toOrderType
import com.renleria.tntclub.domain.loyalty.models.SuccessOffer
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Offer
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderStatus
import com.renleria.tntclub.domain.shop.main.entities.OrderType

/**
 * Maps the server's orders and the loyalty offers to cabinet entries. Prices stay in the server's
 * units; an unknown status reads as CREATED.
 */
class CabinetMapper {

    /**
     * The title prefers the group title, while the description prefers the order's own text. For a
     * reply with groupTitle "Mugs" and title "Mug 300", title is "Mugs" and internalTitle is "Mug
     * 300". Price takes totalPrice, else price as a Double. A type that toOrderType cannot match
     * becomes VIRTUAL.
     */
    fun mapOrder(response: OrderResponse): Order =
            Order(
                    title = response.groupTitle ?: response.title.orEmpty(),
                    status = response.status.toOrderStatus(),
                    createTime = response.creationDate ?: 0,
                    price = response.totalPrice ?: (response.price ?: 0).toDouble(),
                    number = response.id ?: 0,
                    internalTitle = response.title.orEmpty(),
                    imageId = response.image.orEmpty(),
                    type = response.type.toOrderType() ?: OrderType.VIRTUAL,
                    updateTime = response.update ?: 0,
                    description = response.description ?: response.groupDescription.orEmpty(),
                    // Only an order sent somewhere carries a town.
                    address = response.town?.let {
                        // A postcode that is not a whole number becomes a null index rather than
                        // failing the mapping.
                        AddressModel(
                                index = response.postcode?.toIntOrNull(),
                                country = response.country,
                                city = it,
                                street = response.street,
                                house = response.house,
                                apartment = response.flat,
                                build = response.building
                        )
                    },
                    fio = response.fio.orEmpty(),
                    email = response.email.orEmpty(),
                    count = response.productsCount ?: 1,
                    eventTime = response.eventDate ?: 0,
                    promocode = response.promoCode.orEmpty()
            )

    /** The offer's click time is in seconds. */
    fun mapOffer(offer: SuccessOffer): Offer =
            Offer(
                    price = offer.amount?.toDoubleOrNull() ?: 0.0,
                    createTime = offer.clickTm * 1000,
                    imageIdOrUrl = offer.favicon,
                    status = offer.status.name.toOrderStatus(),
                    title = offer.offerName
            )

    /**
     * Names are compared ignoring case, so a status in any letter case finds its constant. A null
     * status matches no constant and falls back.
     */
    private fun String?.toOrderStatus(): OrderStatus =
            OrderStatus.values().firstOrNull { it.name.equals(this, ignoreCase = true) } ?: OrderStatus.CREATED
}
