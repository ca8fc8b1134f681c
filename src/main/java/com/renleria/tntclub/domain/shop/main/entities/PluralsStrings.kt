/*
 * Holds the one, few and many plural variants, each empty by default.
 */
package com.renleria.tntclub.domain.shop.main.entities

class PluralsStrings {
    val oneVariant: String = ""
    val fewVariant: String = ""
    val manyVariant: String = ""

    companion object {
        private val EMPTY = PluralsStrings()
    }
}
