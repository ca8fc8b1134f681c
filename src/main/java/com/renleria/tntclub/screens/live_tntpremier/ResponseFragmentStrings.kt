package com.renleria.tntclub.screens.live_tntpremier

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The texts of the e-mail submit's response screen, from one of the premier model's alerts; id
 * says which alert (success, techIssue, emailExists).
 */
@Parcelize
data class ResponseFragmentStrings(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val submitButtonText: String?,
    val dimmedButtontext: String?
) : Parcelable
