/*
 * Holds one caption entry that Gson fills from a JSON response through the serialized names
 * format, langTitle and file. The entry can also be written to and rebuilt from a Parcel.
 */
package tech.galvatix.player.internal.feature.caption

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Вспомогательный класс для загрузки субтитров.
 * Исключительно для парсинга ответа бэка
 */
internal class CaptionFromBack(
    @SerializedName("format") val format: @CaptionFormat String,
    @SerializedName("langTitle") val langTitle: String,
    @SerializedName("file") val file: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The write order here is format, then language title, then file, and createFromParcel
            // must read in that same order.
            writeString(format)
            writeString(langTitle)
            writeString(file)
        }
    }

    @Suppress("UNUSED")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CaptionFromBack> {
            override fun createFromParcel(parcel: Parcel): CaptionFromBack =
                with(parcel) {
                    // Each readString()!! throws if that slot held null, so all three fields must
                    // be non-null when written.
                    CaptionFromBack(readString()!!, readString()!!, readString()!!)
                }

            override fun newArray(size: Int): Array<CaptionFromBack?> = arrayOfNulls(size)
        }
    }
}
