/*
 * Hero entry with an id, name, avatar and a mutable clickable flag, reporting postType 2. It is
 * Parcelable: writeToParcel stores the three strings and then the flag, and the nested Creator,
 * exposed as CREATOR, reads them back in that same order.
 */
package com.renleria.tntclub.screens.megafon.models

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.domain.entity.PostType

data class PostHero(val id: String, val name: String, val avatar: String, var clickable: Boolean): PostType, Parcelable {

    override val postType: Int get() = 2

    // Makes the hero non-clickable.
    fun setClickable() {
        clickable = false
    }

    class Creator : Parcelable.Creator<PostHero> {
        override fun createFromParcel(parcel: Parcel): PostHero {
            return PostHero(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PostHero?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostHero> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(avatar)
        // The Boolean is stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        out.writeInt(if (clickable) 1 else 0)
    }
}
