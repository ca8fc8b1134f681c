/*
 * Carries a dialog's header image id, texts, button labels, tag and two int ids, with empty
 * strings and -1 as defaults. It is written to a Parcel in declaration order, six strings and two
 * ints, and CREATOR must read them back in that same order.
 */
package com.renleria.tntclub.featuredialog

import android.os.Parcel
import android.os.Parcelable

data class DialogViewModel(
  val headerImageId: String = "",
  val title: String = "",
  val message: String = "",
  val bgId: Int = -1,
  val headImageId: Int = -1,
  val okButton: String = "",
  val cancelButton: String = "",
  val tag: String = ""
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(headerImageId)
    dest.writeString(title)
    dest.writeString(message)
    dest.writeInt(bgId)
    dest.writeInt(headImageId)
    dest.writeString(okButton)
    dest.writeString(cancelButton)
    dest.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<DialogViewModel> {
        // Reads follow the write order exactly, so three strings, two ints and then three strings.
        // The !! holds because every string field is non-null, so writeToParcel never writes a
        // null string.
        override fun createFromParcel(source: Parcel): DialogViewModel =
          DialogViewModel(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
          )

        override fun newArray(size: Int): Array<DialogViewModel?> = arrayOfNulls(size)
      }
  }
}
