package com.renleria.tntclub.screens.megafon.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The texts of a partner landing dialog; an empty cancel text shows no cancel button.
 */
@Parcelize
data class MegafonDialogModel(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("okButton") val okButton: String? = null,
        @SerializedName("cancelButton") val cancelButton: String? = null
) : Parcelable
