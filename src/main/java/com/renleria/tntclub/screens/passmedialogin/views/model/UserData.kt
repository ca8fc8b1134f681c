/*
 * Parcelable holder for the user's subscription flag, token and contact fields, so it can travel
 * in a Bundle or Intent.
 */
package com.renleria.tntclub.screens.passmedialogin.views.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserData(
        val isUserSubscribed: Boolean,
        val token: String,
        val email: String,
        val phone: String,
        val nameScreen: String,
        val passmediaId: String
) : Parcelable
