/*
 * Holds one ad media file (duration, url and timeout) so it can be passed through a Parcel. The
 * creator reads the fields back in the same order that writeToParcel writes them.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

internal class UiMediaFile(
    val duration: Long,
    val url: String,
    val timeout: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeString(url)
        parcel.writeInt(timeout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiMediaFile> {
        override fun createFromParcel(parcel: Parcel): UiMediaFile {
            // Reads must follow the write order: long, string, int. A null url makes
            // readString()!! throw.
            return UiMediaFile(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UiMediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
