/*
 * Serializable list of video qualities with the index of the selected one.
 */
package ru.renritec.rutubeplayer.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class RtQualitiesInfo(
    val availableQualities: List<RtVideoQuality>,
    val selectedIndex: Int
) : Serializable
