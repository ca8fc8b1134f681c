/*
 * Describes one item in the matching game: its id, number, title, image id and current
 * ConformityModelDomainState.
 */
package com.renleria.tntclub.domain.citroen.find_conformity

class ConformityModel {

    lateinit var id: String
        private set
    var number: Int = 0
        private set
    lateinit var title: String
        private set
    lateinit var imageId: String
        private set
    lateinit var viewState: ConformityModelDomainState
        private set



    /**
     * All five fields take part in equality, viewState included, so the same item stops being
     * equal to an earlier copy once its state changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConformityModel) return false

        if (id != other.id) return false
        if (number != other.number) return false
        if (title != other.title) return false
        if (imageId != other.imageId) return false
        if (viewState != other.viewState) return false

        return true
    }

    /**
     * The hash folds the fields in declaration order with multiplier 31, adding number directly as
     * an Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number
        result = 31 * result + title.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + viewState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConformityModel(id=$id, number=$number, title=$title, imageId=$imageId, viewState=$viewState)"
    }


}
