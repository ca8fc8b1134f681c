/*
 * Keeps the domain state of one conformity activity: its id, score, error count, array of
 * left/right pairs and last view state. Every property has a private setter, and the lateinit ones
 * have no initializer here, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.renleria.tntclub.domain.citroen.find_conformity

import java.util.Arrays

class CitroenConformityDomainData {

    lateinit var activityId: String
        private set
    var score: Int = 0
        private set
    var errorsCount: Int = 0
        private set
    lateinit var conformitiesList: Array<ConformityDomainHolder>
        private set
    lateinit var lastViewState: ConformityModelDomainState
        private set



    /**
     * Equality and hashCode use only activityId and the pair array, so score, errorsCount and
     * lastViewState never affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitroenConformityDomainData) return false

        if (activityId != other.activityId) return false
        // Arrays.equals compares the elements pairwise; a plain array comparison would only check
        // identity.
        if (!Arrays.equals(conformitiesList, other.conformitiesList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityId.hashCode()
        result = 31 * result + Arrays.hashCode(conformitiesList)
        return result
    }

    /**
     * Arrays.toString prints each holder's contents rather than the array's identity.
     */
    override fun toString(): String {
        return "CitroenConformityDomainData(activityId=$activityId, " +
                "score=$score, " +
                "errorsCount=$errorsCount, " +
                "conformitiesList=${Arrays.toString(conformitiesList)}, " +
                "lastViewState=$lastViewState)"
    }


}
