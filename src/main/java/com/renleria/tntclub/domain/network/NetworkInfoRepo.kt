/*
 * Contract that reports the current connection as one NetworkType value.
 */
package com.renleria.tntclub.domain.network

interface NetworkInfoRepo {
    fun getType(): NetworkType
}
