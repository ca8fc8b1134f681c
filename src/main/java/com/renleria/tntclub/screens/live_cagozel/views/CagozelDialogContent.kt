package com.renleria.tntclub.screens.live_cagozel.views

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * What a CagozelDialog shows: an icon, a title, a message and one or two buttons; a null second
 * button text hides that button.
 */
@Parcelize
data class CagozelDialogContent(
    @DrawableRes val iconRes: Int,
    val title: String,
    val message: String,
    val firstButtonText: String,
    val secondButtonText: String?
) : Parcelable
