/*
 * Exposes the config endpoint URL and a version string as read-only properties.
 */
package com.renleria.repository.config

interface ConfigConstProvider {
    val url: String
    val version: String
}
