package com.renleria.tntclub.screens.comedy_radio.repository.model

/**
 * The station's channels, as the config's full stream URL answers; result may be empty.
 */
data class RadioStreamsResponse(val result: List<RadioStreamsPlaylistResponse>)
