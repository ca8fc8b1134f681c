/*
 * Carries an exclusive card's description and image and reports view type 7, so
 * PremierCardsAdapter draws it with ExclusiveCardDelegate. It can also be written to and read from
 * a Parcel.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.domain.entity.PostType

class ExclusiveItem(
    var description: String = "", var image: String = ""
) : PostType, Parcelable {
    override val postType: Int
        get() = 7

    /**
     * Fields are written in the same order createFromParcel reads them back; changing one order
     * without the other swaps description and image.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExclusiveItem> {
        override fun createFromParcel(parcel: Parcel): ExclusiveItem {
            return ExclusiveItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExclusiveItem?> {
            return arrayOfNulls(size)
        }
    }
}
