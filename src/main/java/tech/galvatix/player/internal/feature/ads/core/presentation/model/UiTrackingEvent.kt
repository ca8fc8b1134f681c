/*
 * Pairs a tracking event name with its url so the pair can be passed through a Parcel, written and
 * read back as two strings in a fixed order.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

internal class UiTrackingEvent(
    val event: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(event)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiTrackingEvent> {
        override fun createFromParcel(parcel: Parcel): UiTrackingEvent {
            // Reads event first, then url, matching writeToParcel. Either string being null throws
            // from !!.
            return UiTrackingEvent(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UiTrackingEvent?> {
            return arrayOfNulls(size)
        }
    }

}
