/*
 * Describes a finished download and adds its local file path to the fields of DownloadInfo. The
 * constructor passes its values up and fixes state to completed, percent to 100 and both reasons
 * to none. Because those four are fixed, they are left out of the parcel, and writeToParcel and
 * CREATOR must keep one shared field order.
 */
package tech.galvatix.player.downloader.pub.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.offline.Download

class DownloadedInfo(
    override val uri: Uri,
    override val id: String,
    override val title: String,
    override val type: @ServiceType Int,
    override val startTime: Long,
    override val queueIndex: Int,
    override val queueId: String? = null,
    override val licenseFoulDate: Long? = null,
    override val data: ByteArray? = null,
    override val byteDownloaded: Long,
    override val qualityType: Int,
    override var lastUpdateTime: Long,
    val path: String,
) : DownloadInfo(
    uri = uri,
    id = id,
    title = title,
    type = type,
    startTime = startTime,
    queueIndex = queueIndex,
    queueId = queueId,
    licenseFoulDate = licenseFoulDate,
    data = data,
    byteDownloaded = byteDownloaded,
    qualityType = qualityType,
    lastUpdateTime = lastUpdateTime,
    state = Download.STATE_COMPLETED,
    percent = 100f,
    stopReason = Download.STOP_REASON_NONE,
    failureReason = Download.FAILURE_REASON_NONE
) {

    /**
     * Writes the shared fields in the parent's order up to lastUpdateTime, then path in place of
     * state, percent and the two reasons.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeLong(startTime)
        parcel.writeInt(queueIndex)
        parcel.writeString(queueId)
        // A 1 or 0 flag goes before the optional date so the reader knows whether a long follows;
        // a null date writes only 0.
        parcel.writeInt(if (licenseFoulDate != null) 1 else 0)
        licenseFoulDate?.let { parcel.writeLong(it) }
        parcel.writeByteArray(data)
        parcel.writeLong(byteDownloaded)
        parcel.writeInt(qualityType)
        parcel.writeLong(lastUpdateTime)
        parcel.writeString(path)
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when it rebuilds a
     * DownloadedInfo from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DownloadedInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadedInfo {
            // Reads in exactly the order writeToParcel wrote; each !! throws if uri, id, title or
            // path came back null.
            return DownloadedInfo(
                uri = parcel.readParcelable<Uri>(DownloadedInfo::class.java.classLoader)!!,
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
                path = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DownloadedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
