/*
 * One broadcast in the TV schedule. Gson parses it, and it passes between Android components as a
 * Parcelable. Its status flags are filled after loading: TvProgramRepository sets isOver and
 * isCurrent, and it flags the show before the airing one through setLastOver.
 */
package com.renleria.repository.tvprogram.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TvShowModel(
    val image: String?,
    val firstTitle: String?,
    val secondTitle: String?,
    val startTime: String,
    val endTime: String,
    val type: String?,
    val age: String?,
    var isLast: Boolean,
    private var isLastOver: Boolean,
    var isOver: Boolean,
    var isCurrent: Boolean,
    val id: String?,
    @SerializedName("subscribed") var isSubscribed: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun setLast() {
        isLast = true
    }

    fun setLastOver() {
        isLastOver = true
    }

    /**
     * Fields must be written in exactly the order that createFromParcel reads them. Booleans
     * travel as ints, with 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(firstTitle)
        parcel.writeString(secondTitle)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(type)
        parcel.writeString(age)
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeInt(if (isLastOver) 1 else 0)
        parcel.writeInt(if (isOver) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (isSubscribed) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TvShowModel> = object : Parcelable.Creator<TvShowModel> {
            // Values are read back in write order. The !! on startTime and endTime holds because
            // both are written from non-null properties.
            override fun createFromParcel(parcel: Parcel): TvShowModel {
                return TvShowModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TvShowModel?> = arrayOfNulls(size)
        }
    }
}
