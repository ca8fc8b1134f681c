/*
 * Track entry with an id, song and artist names, an avatar id, play and load sources, and a
 * mutable isPlaying flag that defaults to false. Like PostHero, it reports postType 2 and is
 * Parcelable: writeToParcel and the nested Creator, exposed as CREATOR, walk the same seven fields
 * in the same order.
 */
package com.renleria.tntclub.screens.megafon.models

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.domain.entity.PostType

data class PostMusicItem(val id: Long, val songName: String, val artistName: String, val avatarId: String, val playSrc: String, val loadSrc: String, var isPlaying: Boolean = false) : Parcelable, PostType {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, because a parcel carries no field
     * names; swapping two writes would silently swap the values on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(songName)
        out.writeString(artistName)
        out.writeString(avatarId)
        out.writeString(playSrc)
        out.writeString(loadSrc)
        // isPlaying is written as 1 or 0, so the playing state survives the round trip instead of
        // falling back to the false default.
        out.writeInt(if (isPlaying) 1 else 0)
    }

    class Creator : Parcelable.Creator<PostMusicItem> {
        override fun createFromParcel(parcel: Parcel): PostMusicItem {
            return PostMusicItem(parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PostMusicItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostMusicItem> = Creator()
    }

    override val postType: Int get() = 2
}
