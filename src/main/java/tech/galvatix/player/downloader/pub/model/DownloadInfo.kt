package tech.galvatix.player.downloader.pub.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import tech.galvatix.player.downloader.pub.DownloadState
import tech.galvatix.player.internal.feature.downloading.video.isEquals

/**
 * The class is open so that DownloadedInfo can override the values and replace the parcel layout.
 */
open class DownloadInfo(
    /** The download content uri. */
    open val uri: Uri,

    /** The download content id. */
    open val id: String,

    /** The download content title. */
    open val title: String,

    /** The download content  type. */
    open val type: @ServiceType Int,

    /** The download start time. */
    open val startTime: Long,

    /** Index in current download queue. */
    open val queueIndex: Int,

    /** Current queueId. */
    open val queueId: String? = null,

    /** License Foul Date */
    open val licenseFoulDate: Long? = null,

    /** Additional custom data, set by developer. */
    open val data: ByteArray? = null,

    /** Total downloaded bytes */
    open val byteDownloaded: Long,

    /** Current download video quality */
    open val qualityType: Int,

    /** The time of the last update. */
    open var lastUpdateTime: Long,

    /** [DownloadState] */
    open var state: @DownloadState Int,

    /** The current progress as a percentage. */
    open var percent: Float,

    /** The reason the download is stopped. */
    val stopReason: Int,

    /** [FailureReason] */
    val failureReason: Int

) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel field for field. A field added
     * in one place has to be added in the other too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeLong(startTime)
        parcel.writeInt(queueIndex)
        // writeString accepts null, so a missing queueId survives the round trip.
        parcel.writeString(queueId)
        // A nullable Long is written as a 1/0 presence flag, with the value following only when it
        // is present. The reader checks the flag before it reads a Long.
        parcel.writeInt(if (licenseFoulDate != null) 1 else 0)
        licenseFoulDate?.let { parcel.writeLong(it) }
        // writeByteArray also writes null, and createByteArray returns null for it, so a null data
        // survives the round trip.
        parcel.writeByteArray(data)
        parcel.writeLong(byteDownloaded)
        parcel.writeInt(qualityType)
        parcel.writeLong(lastUpdateTime)
        parcel.writeInt(state)
        parcel.writeFloat(percent)
        parcel.writeInt(stopReason)
        parcel.writeInt(failureReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** Return true if they are equal. */
    fun isSame(downloadInfo: DownloadInfo): Boolean {
        // Only id and uri are compared. State, progress and every other field are ignored, and
        // equals is not overridden.
        return this.id == downloadInfo.id && this.uri.isEquals(downloadInfo.uri)
    }

    /**
     * This always builds a base DownloadInfo. DownloadedInfo writes a different layout, so its
     * parcels must be read with DownloadedInfo.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            // uri, id and title must not be null in the parcel, because !! throws
            // NullPointerException when they are.
            return DownloadInfo(
                uri = parcel.readParcelable<Uri>(DownloadInfo::class.java.classLoader)!!,
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                type = parcel.readInt(),
                startTime = parcel.readLong(),
                queueIndex = parcel.readInt(),
                queueId = parcel.readString(),
                licenseFoulDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                data = parcel.createByteArray(),
                byteDownloaded = parcel.readLong(),
                qualityType = parcel.readInt(),
                lastUpdateTime = parcel.readLong(),
                state = parcel.readInt(),
                percent = parcel.readFloat(),
                stopReason = parcel.readInt(),
                failureReason = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
