/*
 * Lists the connection kinds: Wi-Fi, mobile, disabled or unknown.
 */
package com.renleria.tntclub.domain.newtwork

enum class NetworkType {
    WIFI, MOBILE, DISABLE, UNKNOWN
}
