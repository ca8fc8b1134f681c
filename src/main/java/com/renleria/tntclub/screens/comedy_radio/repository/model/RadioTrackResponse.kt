package com.renleria.tntclub.screens.comedy_radio.repository.model

/**
 * The playing track of the station, wrapped in "result".
 */
data class RadioTrackResponse(val result: RadioTrackResult)
