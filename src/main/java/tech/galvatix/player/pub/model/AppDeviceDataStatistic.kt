package tech.galvatix.player.pub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains device and application data for statistics tracking
 *
 * @param appn Application name
 * @param appv Application version
 * @param dvid Device identifier
 * @param dvt Type of device
 */
data class AppDeviceDataStatistic(
    val appn: String?,
    val appv: String?,
    val dvid: Int?,
    val dvt: String?
): Parcelable {
    /**
     * Parcelable requires this companion to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<AppDeviceDataStatistic> {
        /**
         * Fields are read in the same order writeToParcel writes them; dvid is read only after a
         * nonzero presence flag.
         */
        override fun createFromParcel(parcel: Parcel) =
            AppDeviceDataStatistic(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<AppDeviceDataStatistic?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(appn)
            writeString(appv)
            // Parcel has no nullable int, so a 0/1 flag precedes dvid; reordering breaks
            // createFromParcel.
            if (dvid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dvid)
            }
            writeString(dvt)
        }
    }
}
