/*
 * Gson model for the cabinet section: a start time plus order and balance configs, read from the
 * JSON keys "orders" and "balance".
 */
package com.renleria.tntclub.domain.shop

import com.google.gson.annotations.SerializedName

data class Cabinet(
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("orders")
    val ordersConfig: OrdersConfig,
    @SerializedName("balance")
    val balanceHeaderConfig: BalanceHeaderConfig
)
