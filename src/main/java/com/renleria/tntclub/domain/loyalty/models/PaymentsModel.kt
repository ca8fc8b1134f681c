/*
 * Pairs a points string with a list of successful offers. equals compares both, and the list check
 * goes element by element in order, using SuccessOffer's generated data-class equality.
 */
package com.renleria.tntclub.domain.loyalty.models

class PaymentsModel(val points: String, val offers: List<SuccessOffer>) {

    override fun toString(): String {
        return "PaymentsModel(points=$points, offers=$offers)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsModel) return false

        if (points != other.points) return false
        if (offers != other.offers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = points.hashCode()
        result = 31 * result + offers.hashCode()
        return result
    }
}
