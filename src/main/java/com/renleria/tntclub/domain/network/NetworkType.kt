/*
 * Connection categories that NetworkInfoRepo.getType returns, four values in all.
 */
package com.renleria.tntclub.domain.network

enum class NetworkType {
    WIFI, MOBILE, DISABLE, UNKNOWN
}
