/*
 * Feedback topic with an id and a title that can travel in a Parcel between Android components.
 */
package com.renleria.tntclub.domain.feedback.model

import android.os.Parcel
import android.os.Parcelable

class Topic(val id: String, val topic: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(topic)
        }
    }

    class Creator : Parcelable.Creator<Topic> {
        /**
         * Reads the strings in the order writeToParcel wrote them, id then topic; reordering
         * either side breaks the round trip.
         */
        override fun createFromParcel(parcel: Parcel) = Topic(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Topic>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = Creator()
    }

}
