/*
 * A Gap compared, hashed and printed by widthDp alone. widthDp starts at 0 and only this class can
 * set it.
 */
package com.renleria.tntclub.featureshop.delegates

class VerticalSpace protected constructor() : Gap() {
    var widthDp: Int = 0
        private set

    override fun equals(other: Any?): Boolean =
        this === other || (other is VerticalSpace && widthDp == other.widthDp)

    override fun hashCode(): Int = widthDp

    override fun toString(): String = "VerticalSpace(widthDp=$widthDp)"
}
