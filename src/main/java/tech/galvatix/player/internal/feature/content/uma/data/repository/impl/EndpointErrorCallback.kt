package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser

/**
 * The failures of one endpoint: network ones and a body that can't be parsed.
 */
internal interface EndpointErrorCallback : NetworkClient.Callback, ResponseParser.Callback
