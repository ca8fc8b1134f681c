/*
 * Parcelable value for a sub-voting item; the implementation is generated by Parcelize.
 */
package com.renleria.tntclub.domain.config.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubVoting(
        val name: String,
        val analytic: String,
        val title: String,
        val screenTitle: String
) : Parcelable
