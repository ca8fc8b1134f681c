/*
 * Decides position by position whether an ad goes into a feed, counting placements against a
 * limit; a negative count means no limit.
 */
package com.renleria.tntclub.domain.config.models

class AdDisplayConfig(
    val step: Int,
    val offset: Int,
    val count: Int
) {

    private var currentCount: Int = 0

    /**
     * Each true result raises the counter, so call once per position and reset before a new pass;
     * e.g. step 3, offset 2, count 2: positions 2 and 5 pass, 8 fails.
     */
    fun isCanInsertAd(itemPosition: Int): Boolean {
        // Step 0 becomes 1 so the modulo below cannot divide by zero.
        val step = if (step == 0) 1 else step

        val isOverMax = currentCount >= this.count && !isInfinityCount()

        val isCanInsert =
            !isOverMax && (itemPosition - offset) % step == 0 && itemPosition >= offset

        if (isCanInsert && !isInfinityCount()) {
            currentCount++
        }

        return isCanInsert
    }

    internal fun resetCurrentCount() {
        if (!isInfinityCount()) {
            currentCount = 0
        }
    }

    /**
     * Ad can be inserted into feed infinity count of times
     * */
    private fun isInfinityCount() = count < 0

    override fun toString(): String {
        return "AdDisplayConfig(step=$step, offset=$offset, count=$count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDisplayConfig) return false

        if (step != other.step) return false
        if (offset != other.offset) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = step
        result = 31 * result + offset
        result = 31 * result + count
        return result
    }
}
