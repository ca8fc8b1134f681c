/*
 * Holds one titled group of games read by Gson and lets it travel in an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: id flag, id, title,
 * games flag, count, then each Game's own fields through Game.CREATOR. equals and hashCode are
 * overridden so that games is compared by content.
 */
package com.renleria.tntclub.domain.games.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Collection(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("games") val games: Array<Game>?
) : Parcelable {

    /**
     * Reads in writeToParcel's order, where a flag of 0 stands for null. So id 5 is read as 1 then
     * 5, and two games are read as 1, 2, then two Game records.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Game.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
        if (games == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // games are written one after another without per-item null markers
            parcel.writeInt(games.size)
            for (game in games) {
                game.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * A data class compares arrays by reference, so games is compared here with contentEquals
     * instead, and two null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Collection

        if (id != other.id) return false
        if (title != other.title) return false
        if (games != null) {
            if (other.games == null) return false
            if (!games.contentEquals(other.games)) return false
        } else if (other.games != null) return false

        return true
    }

    /**
     * Mixes the fields with factor 31 and uses contentHashCode for games, so collections that
     * equals accepts get the same hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (games?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Collection> {
            override fun createFromParcel(parcel: Parcel) = Collection(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Collection?>(size)
        }
    }

}
