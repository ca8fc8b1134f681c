/*
 * Serializable list of playback speeds with the index of the selected one.
 */
package ru.renritec.rutubeplayer.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RtSpeedInfo(
    val availableSpeeds: List<RtVideoSpeed>,
    val selectedIndex: Int
) : Serializable
