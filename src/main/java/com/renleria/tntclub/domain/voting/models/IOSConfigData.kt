/*
 * A Parcelable with no fields. It writes one int, and its Parcel constructor reads and discards
 * one int, so the parcel position stays aligned for the fields ConfigData reads after it.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

class IOSConfigData() : Parcelable {
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<IOSConfigData> {
        override fun createFromParcel(parcel: Parcel): IOSConfigData {
            return IOSConfigData(parcel)
        }

        override fun newArray(size: Int): Array<IOSConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
