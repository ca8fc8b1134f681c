/*
 * Describes a voting dialog by type, header image id, title, message and button labels, all
 * nullable strings filled by Gson. It is parcelled as six consecutive strings with no presence
 * flags, because Parcel string writes carry null themselves. The constructor must read them in
 * exactly the order writeToParcel writes them.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VotingDialogModel(
    @SerializedName("type")
    val type: String?,

    @SerializedName("headerImageId")
    val headerImageId: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("okButton")
    val okButton: String?,

    @SerializedName("cancelButton")
    val cancelButton: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * All six fields share one type, so swapping two writes here without the same swap in the
     * constructor would silently exchange those fields, for example title and message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(headerImageId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(okButton)
        parcel.writeString(cancelButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VotingDialogModel> {
        override fun createFromParcel(parcel: Parcel): VotingDialogModel {
            return VotingDialogModel(parcel)
        }

        override fun newArray(size: Int): Array<VotingDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
