package com.renleria.tntclub.domain.shop

// a non-positive divider is treated as 1
fun Int.toBonuses(config: MarketConfig): Double {
    // Example: 500 with divider 4.0 gives 125.0, and with 0.0 it stays 500.0.
    val divider = config.cabinet.balanceHeaderConfig.balanceDivider
    return this.toDouble() / (if (divider > 0.0) divider else 1.0)
}

// a non-positive divider is treated as 1
fun Int.fixOffersPrice(config: MarketConfig): Double {
    // NaN also fails the positivity check, so it falls back to 1 too.
    val divider = config.cabinet.ordersConfig.offerValueDivider
    return this.toDouble() / (if (divider > 0.0) divider else 1.0)
}
