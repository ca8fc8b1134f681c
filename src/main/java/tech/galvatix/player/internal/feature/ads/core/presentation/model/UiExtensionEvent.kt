/*
 * Pairs an extension event name with its URL and writes both as strings into a Parcel, reading
 * them back in the same order.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

internal class UiExtensionEvent(
    val event: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<UiExtensionEvent> {
        override fun createFromParcel(parcel: Parcel): UiExtensionEvent {
            val event = parcel.readString()
            val url = parcel.readString()
            // The non-null assertions throw if the Parcel holds null strings, which writeToParcel
            // never writes because both fields are non-null.
            return UiExtensionEvent(event!!, url!!)
        }

        override fun newArray(size: Int): Array<UiExtensionEvent?> {
            return arrayOfNulls(size)
        }
    }
}
