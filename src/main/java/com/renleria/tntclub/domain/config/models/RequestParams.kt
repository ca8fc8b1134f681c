/*
 * Value holder for a video query: an entity type plus optional field, sort and size strings and a
 * required query string. Equality and hash both cover all five values, so equal instances can
 * serve as map or cache keys.
 */
package com.renleria.tntclub.domain.config.models

class RequestParams(val entity: VideoEntity, val fields: String?, val q: String, val sort: String?, val size: String?){

    override fun hashCode(): Int {
        var result = entity.hashCode()
        // Kotlin's hashCode on a nullable value yields 0 for null, so null fields, sort and size
        // hash without throwing.
        result = 31 * result + fields.hashCode()
        result = 31 * result + q.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestParams(entity=$entity, fields=$fields, q=$q, sort=$sort, size=$size)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParams) return false

        if (entity != other.entity) return false
        if (fields != other.fields) return false
        if (q != other.q) return false
        if (sort != other.sort) return false
        if (size != other.size) return false

        return true
    }


}
