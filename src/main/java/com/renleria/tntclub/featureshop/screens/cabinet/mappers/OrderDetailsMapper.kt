/*
 * Turns one Order and an optional OrdersConfig into the ordered list of PostType rows for an order
 * details screen: status and times, the product card, the delivery contacts, then the payment
 * block and a bottom spacer. The helpers below each build one piece of that list from the order,
 * the config and ResourceUtils strings and colors. With a null config the status text is empty and
 * both config templates become empty strings.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.mappers

import android.text.Spanned
import com.renleria.tntclub.common.fromHtml
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.OrdersConfig
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.TextViewModel
import com.renleria.tntclub.featureshop.delegates.TitleValueViewModel
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.screens.cabinet.adapters.MerchPost
import com.renleria.tntclub.featureshop.util.ifEmpty
import com.renleria.tntclub.featureshop.util.toDateString
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.featureshop.util.toTimeString
import com.renleria.tntclub.systemdata.ResourceUtils

class OrderDetailsMapper(private val resourceUtils: ResourceUtils) {

    /**
     * The list order is the display order, so moving an add call moves that row on screen; only
     * the update time, address and delivery cost rows are conditional.
     */
    fun map(screenInfo: Order, ordersConfig: OrdersConfig?): List<PostType> {
        val result = arrayListOf<PostType>()

        // Статус заказа
        val orderStatusTitle = createGrayTitleTextVM(resourceUtils.getString(R.string.order_status))
        // A null config or status map leaves titleByStatus null, so the row shows an empty string
        // in the status color.
        val titleByStatus = ordersConfig?.orderStatusMap?.getTitleByStatus(screenInfo.status)
        val orderStatusValue = TextViewModel(value = titleByStatus ?: "",
                color = resourceUtils.getColorByStatus(screenInfo.status))
        result.add(TitleValueViewModel(orderStatusTitle, orderStatusValue))

        // Время создания заказа
        result.add(TitleValueViewModel(
                title = createGrayTitleTextVM(resourceUtils.getString(R.string.created)),
                value = TextViewModel(screenInfo.createTime.toDateString() + " " + screenInfo.createTime.toTimeString(), resourceUtils.getColor(android.R.color.black))
        ))

        // Время обновления статуса
        if (screenInfo.updateTime > 0)
            // The update time row appears only when the value is positive; zero or a negative
            // value skips it.
            result.add(
                    TitleValueViewModel(
                            createGrayTitleTextVM(resourceUtils.getString(R.string.status_update)),
                            TextViewModel(screenInfo.updateTime.toDateString() + " " + screenInfo.updateTime.toTimeString(), resourceUtils.getColor(android.R.color.black))
                    )
            )

        result.add(DividerViewModel(true))
        result.add(TitleViewModel(resourceUtils.getString(R.string.order_product)))
        result.add(HorizontalSpace(16))
        result.add(MerchPost(screenInfo.imageId, screenInfo.internalTitle, createMerchDescription(screenInfo, ordersConfig), screenInfo.promocode))
        result.add(DividerViewModel(true))
        result.add(TitleViewModel(resourceUtils.getString(R.string.order_delivery)))
        result.add(TitleValueViewModel(createGrayTitleTextVM(screenInfo.fio)))
        // An address row needs a physical order, a non-null address and a formatted string that is
        // not blank; otherwise the name row is followed directly by the email row.
        if (screenInfo.type == OrderType.PHYSICAL) {
            screenInfo.address?.let {
                toAddressString(it)
                        .takeIf { s -> s.isNotBlank() }
                        ?.let { address -> result.add(TitleValueViewModel(createGrayTitleTextVM(address))) }
            }
        }
        result.add(TitleValueViewModel(createGrayTitleTextVM(screenInfo.email)))

        // Цены
        result.add(DividerViewModel(true))
        result.add(TitleViewModel(resourceUtils.getString(R.string.order_payment)))

        if (screenInfo.type == OrderType.PHYSICAL) // Если тип промо или виртуальный, стоимость доставки не указываем
            result.add(TitleValueViewModel(
                    createGrayTitleTextVM(resourceUtils.getString(R.string.order_store_delivery_cost)),
                    TextViewModel(resourceUtils.getString(R.string.free))
            ))
        result.add(TitleValueViewModel(
                title = TextViewModel(resourceUtils.getString(R.string.order_cost), isBold = true),
                value = TextViewModel(resourceUtils.getString(R.string.tntshop_label_currency_template, screenInfo.price.toPriceString()), isBold = true)
        ))

        result.add(HorizontalSpace(48))

        return result
    }

    /**
     * This when covers every OrderType. Promo and virtual orders format a config template, with a
     * resource-built text passed to ifEmpty, while physical orders show their raw description.
     */
    private fun createMerchDescription(
        it: Order,
        ordersConfig: OrdersConfig?
    ): CharSequence = when (it.type) {
        OrderType.PROMO -> createPromoDescription(
            it,
            ordersConfig?.inviteDescriptionTemplate
        )
        OrderType.VIRTUAL -> createVirtualDescription(
            it,
            ordersConfig?.couponDescriptionTemplateHtml
        )
        OrderType.PHYSICAL -> it.description
    }

    private fun createVirtualDescription(
        it: Order,
        couponDescriptionTemplateHtml: String?
    ): Spanned {
        // A null template becomes an empty string, and formatting an empty string gives an empty
        // string. The description is the first argument and the promocode the second: the template
        // "Code %2$s for %1$s" with "Cap" and "X1" gives "Code X1 for Cap". The chosen text is
        // then parsed as HTML into a Spanned.
        return (couponDescriptionTemplateHtml.orEmpty()
                .format(it.description, it.promocode)
                .ifEmpty(resourceUtils.getString(R.string.coupon_description_template, it.description, it.promocode)))
                .fromHtml()
    }

    /**
     * The count, event date and event time are passed in the same order to both templates; unlike
     * the virtual case, the result is not parsed as HTML.
     */
    private fun createPromoDescription(
        it: Order,
        promoDescriptionTemplate: String?
    ): CharSequence = promoDescriptionTemplate.orEmpty()
        .format(it.count, it.eventTime.toDateString(), it.eventTime.toTimeString())
        .ifEmpty(
        resourceUtils.getString(
            R.string.promo_description_template,
            it.count,
            it.eventTime.toDateString(),
            it.eventTime.toTimeString()
        )
    )

    private fun createGrayTitleTextVM(value: String) = TextViewModel(value, resourceUtils.getColor(R.color.order_details_gray))

    private fun toAddressString(address: AddressModel): String {
        // A non-null apartment selects the template with a flat. A null index is passed as 0 and
        // other null parts as empty strings, so each template always gets all of its arguments.
        return if (address.apartment != null) resourceUtils.getString(R.string.short_address_template, address.index ?: 0, address.country ?: "", address.city ?: "", address.street ?: "", address.house ?: "", address.build ?: "", address.apartment ?: "")
        else
            resourceUtils.getString(R.string.short_address_without_flat_template, address.index ?: 0, address.country ?: "", address.city ?: "", address.street ?: "", address.house ?: "", address.build ?: "")
    }
}
