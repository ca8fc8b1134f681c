/*
 * Describes one video that Gson fills from JSON and that, being Parcelable, can be written to a
 * Parcel, for example inside a Bundle. writeToParcel writes the seven fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together. Unlike the other models here, its properties have no default values.
 */
package com.renleria.tntclub.screens.megafon.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MegafonVideoItem(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("created") val createDate: Long?,
        @SerializedName("description") val description: String?,
        @SerializedName("renritecId") val renritecId: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("duration") val duration: Long?
): Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MegafonVideoItem> = object : Parcelable.Creator<MegafonVideoItem> {
            override fun createFromParcel(source: Parcel): MegafonVideoItem {
                return MegafonVideoItem(source)
            }

            override fun newArray(size: Int): Array<MegafonVideoItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable longs are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        // With createDate = 1500L the parcel gets 1 and then 1500; with null it gets only 0, and
        // the reader skips readLong.
        if (createDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(createDate)
        }
        writeString(description)
        writeString(renritecId)
        writeString(cover)
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(duration)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly: id, title, flag and createDate,
     * description, renritecId, cover, flag and duration. Any reordering shifts every later read.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong()
    )
}
