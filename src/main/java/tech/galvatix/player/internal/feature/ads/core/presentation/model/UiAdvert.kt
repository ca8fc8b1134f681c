package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

import tech.galvatix.player.internal.feature.ads.core.domain.model.InLine

/**
 * Содержит информацию для показа рекламы в плеере.
 *
 * @property uiMediaFile медиа для показа
 * @property skipOffsetMs если не null, то будет указана кнопка пропуска рекламы (в миллисекундах)
 * @property skipTimeMs если не null, будет указано число оставшихся секунд до возможности пропуска рекламы (в миллисекундах)
 * @property linkText если не пустой, будет указана кнопка перехода по ссылке [advertiserLink] (также указанной в этом объекте)
 * @property advertiserLink ссылка на рекламодателя
 * @property isClickable можно ли нажимать на видео
 */
internal class UiAdvert(
    val internalInLine: InLine,
    val uiMediaFile: UiMediaFile,
    val skipOffsetMs: Long?,
    val skipTimeMs: Long?,
    val linkText: String,
    val advertiserLink: String,
    val isClickable: Boolean,
    val advertStat: AdvertStat
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel, because AdvertStat's own layout follows at the
     * end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue accepts only types Parcel supports, so InLine must be one. The cast on read
        // fails if a different type comes back.
        dest.writeValue(internalInLine)
        uiMediaFile.writeToParcel(dest, flags)

        // Each nullable Long is a 1/0 flag followed by the value only when the flag is 1;
        // skipTimeMs uses the same scheme.
        if (skipOffsetMs != null) {
            dest.writeInt(1)
            dest.writeLong(skipOffsetMs)
        } else {
            dest.writeInt(0)
        }
        if (skipTimeMs != null) {
            dest.writeInt(1)
            dest.writeLong(skipTimeMs)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(linkText)
        dest.writeString(advertiserLink)
        // Read back as true for any non-zero value.
        dest.writeInt(if (isClickable) 1 else 0)
        advertStat.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UiAdvert> {
        override fun createFromParcel(parcel: Parcel): UiAdvert {
            val internalInLine = parcel.readValue(UiAdvert::class.java.classLoader) as InLine
            val uiMediaFile = UiMediaFile.CREATOR.createFromParcel(parcel)
            val skipOffsetMs = if (parcel.readInt() == 0) null else parcel.readLong()
            val skipTimeMs = if (parcel.readInt() == 0) null else parcel.readLong()
            // Both strings are non-null when written, so !! fails only if the parcel is read out
            // of order.
            val linkText = parcel.readString()!!
            val advertiserLink = parcel.readString()!!
            val isClickable = parcel.readInt() != 0
            val advertStat = AdvertStat.createFromParcel(parcel)

            return UiAdvert(
                internalInLine,
                uiMediaFile,
                skipOffsetMs,
                skipTimeMs,
                linkText,
                advertiserLink,
                isClickable,
                advertStat

            )
        }

        override fun newArray(size: Int): Array<UiAdvert?> {
            return arrayOfNulls(size)
        }
    }

}
