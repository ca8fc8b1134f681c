/*
 * Holds one game's id, icon id, title, rating and price as read from JSON, where rating and price
 * come from the Android-specific keys. It writes these to and from an Android Parcel. The Parcel
 * constructor must read in the order writeToParcel writes: an id flag (0 for null), the id if
 * present, then the four strings.
 */
package com.renleria.tntclub.domain.games.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("id") val id: Long?,
    @SerializedName("iconId") val iconId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("ratingAndroid") val rating: String?,
    @SerializedName("priceAndroid") val price: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Collection.writeToParcel calls this for each game, so this layout is also part of the
     * Collection layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(iconId)
        parcel.writeString(title)
        parcel.writeString(rating)
        parcel.writeString(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel) = Game(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Game?>(size)
        }
    }

}
