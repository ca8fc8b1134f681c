/*
 * A team entry with a name and a border color string, filled by Gson and parcelled as two strings.
 * Null strings are written and read back as null.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeamData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("borderColor")
    val borderColor: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here must match the Parcel constructor, with name first and then borderColor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamData> {
        override fun createFromParcel(parcel: Parcel): TeamData {
            return TeamData(parcel)
        }

        override fun newArray(size: Int): Array<TeamData?> {
            return arrayOfNulls(size)
        }
    }
}
