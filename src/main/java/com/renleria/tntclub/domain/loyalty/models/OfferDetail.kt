/*
 * Holds an offer's detail fields, most of them lateinit with private setters so they cannot be
 * assigned from outside the class. toString, equals and hashCode read every field, so each
 * lateinit field must be set before any of them runs.
 */
package com.renleria.tntclub.domain.loyalty.models

class OfferDetail {
    /**
     * Reading any lateinit property before it is set throws UninitializedPropertyAccessException;
     * only promo_description and reward_delay have defaults.
     */
    lateinit var logo: String
        private set
    lateinit var name: String
        private set
    lateinit var service_description: String
        private set
    var promo_description: String? = null
        private set
    lateinit var reward: String
        private set
    var reward_delay: Int = 0
        private set
    lateinit var traffic_types_ids: List<Int>
        private set

    override fun hashCode(): Int {
        var result = logo.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + service_description.hashCode()
        result = 31 * result + (promo_description?.hashCode() ?: 0)
        result = 31 * result + reward.hashCode()
        // reward_delay is an Int, so it is added directly; a delay of 3 adds 3 after the multiply.
        result = 31 * result + reward_delay
        // List hashCode depends on element order, so [1, 2] and [2, 1] hash and compare
        // differently.
        result = 31 * result + traffic_types_ids.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferDetail(logo=$logo, name=$name, service_description=$service_description, promo_description=$promo_description, reward=$reward, reward_delay=$reward_delay, traffic_types_ids=$traffic_types_ids)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetail) return false

        if (logo != other.logo) return false
        if (name != other.name) return false
        if (service_description != other.service_description) return false
        if (promo_description != other.promo_description) return false
        if (reward != other.reward) return false
        if (reward_delay != other.reward_delay) return false
        if (traffic_types_ids != other.traffic_types_ids) return false

        return true
    }
}
