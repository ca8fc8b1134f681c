/*
 * Declares a source that reports the current connection kind as a NetworkType.
 */
package com.renleria.tntclub.domain.newtwork

interface NetworkInfoRepo {
    fun getType(): NetworkType
}
