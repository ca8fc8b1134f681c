/*
 * Describes one logcat row for the adapter, with postType 11, and can go through a Parcel. Fields
 * are written and read back in the same order, with level stored by name and onlyMessage as 1 or
 * 0. equals and hashCode compare level, message, time, tag and type, so two rows differing only in
 * color or onlyMessage count as the same.
 */
package com.renleria.tntclub.debugview.modules.logs.adapter.delegates

import android.os.Parcel
import android.os.Parcelable
import com.renleria.tntclub.debugview.modules.logs.LogLevel
import com.renleria.tntclub.domain.entity.PostType

data class LogViewModel(val time: String, val type: String, val message: String, val tag: String, val color: Int, val level: LogLevel, var onlyMessage: Boolean) : PostType, Parcelable {

    override val postType: Int get() = 11

    /**
     * Order here must match createFromParcel, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(type)
        parcel.writeString(message)
        parcel.writeString(tag)
        parcel.writeInt(color)
        // Stored by name; valueOf fails on reading a name not in LogLevel.
        parcel.writeString(level.name)
        parcel.writeInt(if (onlyMessage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogViewModel> {
        override fun createFromParcel(parcel: Parcel) = LogViewModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                LogLevel.valueOf(parcel.readString()),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<LogViewModel>(size)
    }

    override fun equals(other: Any?): Boolean {
        // For any other type this is false, since the base check is identity.
        if (other !is LogViewModel) return super.equals(other)
        return other.level == level &&
                other.message == message &&
                other.time == time &&
                other.tag == tag &&
                other.type == type
    }

    // Color and onlyMessage are left out, as in equals
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + level.hashCode()
        return result
    }
}
