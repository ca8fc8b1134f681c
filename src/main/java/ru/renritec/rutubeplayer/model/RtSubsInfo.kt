/*
 * Serializable subtitle list whose selection is a language string, not an index.
 */
package ru.renritec.rutubeplayer.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RtSubsInfo(
    val availableSubs: List<RtVideoSub>,
    val selectedLanguage: String
) : Serializable
