/*
 * Holds one radio channel's title, stream URL and format, any of which may be null.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model

data class RadioStreamsPlaylistResponse(val titleChannel: String?, val urlStream: String?, val format: String?)
