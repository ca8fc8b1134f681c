/*
 * Lists the three order kinds (virtual, physical and promo) that tag products, sections and deep
 * links.
 */
package com.renleria.tntclub.domain.shop.main.entities

enum class OrderType {
    VIRTUAL, PHYSICAL, PROMO
}
