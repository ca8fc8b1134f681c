/*
 * Text value with a display color and boldness, compared by value. It does not implement PostType.
 */
package com.renleria.tntclub.featureshop.delegates

import android.graphics.Color

class TextViewModel(
        val value: String,
        val color: Int = Color.BLACK,
        val isBold: Boolean = false
) {
    /**
     * All three fields must match, so TextViewModel("a") equals TextViewModel("a", Color.BLACK,
     * false) through the defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextViewModel) return false

        if (value != other.value) return false
        if (color != other.color) return false
        if (isBold != other.isBold) return false

        return true
    }

    /**
     * Uses the same field order as equals, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + color
        result = 31 * result + (if (isBold) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TextViewModel(value=$value, color=$color, isBold=$isBold)"
    }

}
