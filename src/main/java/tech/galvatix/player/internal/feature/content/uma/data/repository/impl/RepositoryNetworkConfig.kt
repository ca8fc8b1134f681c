/*
 * Base URL and request headers given to RepositoryNetwork.setConfig.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import android.util.ArrayMap

internal data class RepositoryNetworkConfig(
    val baseUrl: String,
    val headers: ArrayMap<String, String>
)
