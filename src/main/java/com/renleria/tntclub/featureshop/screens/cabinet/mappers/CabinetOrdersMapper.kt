/*
 * Turns the cabinet orders screen data into a flat list of PostType rows. The list holds the
 * balance card, then a spinner for picking an order group, then one card per order, with fixed
 * spacers between them. Group titles come from the screen's map and fall back to string resources.
 * An order whose runtime type is not Order counts as cashback, which sets its sign, its colour and
 * the isCacheBack flag.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.mappers

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.cabinet.common.entities.Order
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderShort
import com.renleria.tntclub.domain.shop.cabinet.common.entities.OrderStatus
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.CabinetOrdersScreen
import com.renleria.tntclub.domain.shop.cabinet.orders.entities.OrderGroup
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.CabinetBalanceViewModel
import com.renleria.tntclub.featureshop.delegates.CabinetOrderViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.OrderGroupViewModel
import com.renleria.tntclub.featureshop.delegates.SpinnerViewModel
import com.renleria.tntclub.featureshop.util.makeBonusCountString
import com.renleria.tntclub.featureshop.util.toDateString
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.featureshop.util.toTimeString
import com.renleria.tntclub.systemdata.ResourceUtils

class CabinetOrdersMapper(
        private val resourceUtils: ResourceUtils
) {

    /**
     * Example: with two orders the result is space16, balance, space16, spinner, space16, order1,
     * space5, order2, space48, which is nine rows. With no orders it is six rows.
     */
    fun map(screen: CabinetOrdersScreen, currentGroup: OrderGroup): List<PostType> {
        val result = mutableListOf<PostType>()

        result += HorizontalSpace(16)
        result += CabinetBalanceViewModel(screen.balanceTitle, makeBonusCountString(screen.balance, screen.bonusPlurals))
        result += HorizontalSpace(16)
        result += SpinnerViewModel(createOrderGroupVM(screen.spinnerTitles), currentGroup.getTitle(screen.spinnerTitles))
        result += HorizontalSpace(16)
        screen.orders.forEachIndexed { index, order ->
            if (index > 0) {
                result += HorizontalSpace(5)
            }

            result += CabinetOrderViewModel(
                    id = order.number,
                    imageIdOrUrl = order.imageIdOrUrl,
                    title = order.title,
                    status = screen.ordersNameMap.getTitleByStatus(order.status),
                    time = "${order.createTime.toDateString()} ${order.createTime.toTimeString()}",
                    spentBonus = getStringBySpentBonus(order),
                    colorBonus = getColorBySpentBonus(order),
                    colorStatus = resourceUtils.getColorByStatus(order.status),
                    isCacheBack = isCacheBack(order),
                    isShowBonusCount = order.status != OrderStatus.CANCELED && order.status != OrderStatus.REJECT
            )
        }
        result += HorizontalSpace(48)

        return result
    }

    /**
     * A member extension, so it can only be called inside this mapper. A missing key or a null
     * value in titles falls back to the local string resource for that group.
     */
    fun OrderGroup.getTitle(titles: Map<OrderGroup, String?>) =
            when (this) {
                OrderGroup.PURCHASES -> titles[OrderGroup.PURCHASES] ?: resourceUtils.getString(R.string.all_purchases)
                OrderGroup.ALL -> titles[OrderGroup.ALL] ?: resourceUtils.getString(R.string.all_accruals_and_purchases)
                OrderGroup.ACCRUALS -> titles[OrderGroup.ACCRUALS] ?: resourceUtils.getString(R.string.all_accruals)
            }

    /**
     * Spinner entries are always in the order PURCHASES, ACCRUALS, ALL, each titled through
     * getTitle.
     */
    private fun createOrderGroupVM(titles: Map<OrderGroup, String?>): MutableList<OrderGroupViewModel> {
        val viewModelList = mutableListOf<OrderGroupViewModel>()
        viewModelList += OrderGroupViewModel(OrderGroup.PURCHASES.getTitle(titles), OrderGroup.PURCHASES)
        viewModelList += OrderGroupViewModel(OrderGroup.ACCRUALS.getTitle(titles), OrderGroup.ACCRUALS)
        viewModelList += OrderGroupViewModel(OrderGroup.ALL.getTitle(titles), OrderGroup.ALL)

        return viewModelList
    }

    private fun getColorBySpentBonus(order: OrderShort): Int =
            resourceUtils.getColor(when {
                // OPEN is checked first, so an open order gets the in-progress colour even when it
                // is cashback. Only non-open orders are coloured by cashback: minus colour for
                // Order, plus colour otherwise.
                order.status == OrderStatus.OPEN -> R.color.order_status_in_progress
                !isCacheBack(order) -> R.color.order_minus_bonus
                else -> R.color.order_plus_bonus
            })

    private fun getStringBySpentBonus(order: OrderShort): String =
        when {
            // A cashback amount gets a leading "+". Other amounts are formatted as they are, with
            // no sign added here.
            isCacheBack(order) -> "+${order.price.toPriceString()}"
            else -> order.price.toPriceString()
        }

    /**
     * Decided only by runtime type: any OrderShort that is not also an Order counts as cashback.
     */
    private fun isCacheBack(order: OrderShort) = order !is Order
}
