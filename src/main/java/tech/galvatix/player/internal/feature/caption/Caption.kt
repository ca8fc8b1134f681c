/*
 * Wraps a caption title so it can cross a Parcel; as a data class, two captions with the same
 * title are equal.
 */
package tech.galvatix.player.internal.feature.caption

import android.os.Parcel
import android.os.Parcelable

data class Caption(val title: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    @Suppress("UNUSED")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Caption> {
            // The title is read back with !!, so a parcel holding null in that slot throws.
            override fun createFromParcel(parcel: Parcel) = Caption(parcel.readString()!!)
            override fun newArray(size: Int): Array<Caption?> = arrayOfNulls(size)
        }
    }
}
