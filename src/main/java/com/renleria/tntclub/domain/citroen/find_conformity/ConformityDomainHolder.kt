/*
 * Pairs a left and a right ConformityModel, both with private setters and no initializer here.
 */
package com.renleria.tntclub.domain.citroen.find_conformity

class ConformityDomainHolder {

    lateinit var left: ConformityModel
        private set
    lateinit var right: ConformityModel
        private set

    override fun toString(): String {
        return "ConformityDomainHolder(left=$left, right=$right)"
    }

    /**
     * Both sides take part in equality and the hash, in order, so swapping left and right gives a
     * holder that is not equal to the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConformityDomainHolder) return false

        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }


}
