/*
 * QualityFormat variant that also carries a styled data-saving label.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.text.Spannable

internal open class LiveQualityFormat(
    override val auto: String,
    val dataSaving: Spannable,
) : QualityFormat(auto)
