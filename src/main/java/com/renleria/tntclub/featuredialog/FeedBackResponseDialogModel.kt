/*
 * Holds a feedback dialog's title, text and button label, and serves both as the dialog's view
 * model and as the value passed to its click callback. It compares by value across all three
 * strings. As a Parcelable it writes the strings in declaration order, and CREATOR reads them back
 * in the same order.
 */
package com.renleria.tntclub.featuredialog

import android.os.Parcel
import android.os.Parcelable
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel

class FeedBackResponseDialogModel(val title: String, val text: String, val btnText: String) :
  TntDialogViewModel, TntDialogCallbackModel, Parcelable {
  override fun describeContents() = 0

  override fun toString(): String {
    return "FeedBackResponseDialogModel(title=$title, text=$text, btnText=$btnText)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedBackResponseDialogModel) return false

    if (title != other.title) return false
    if (text != other.text) return false
    if (btnText != other.btnText) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the three non-null strings with the 31 multiplier, matching the fields compared in
    // equals so that equal models hash alike.
    var result = title.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + btnText.hashCode()
    return result
  }

  /**
   * The order here, title then text then btnText, is the order createFromParcel reads in.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(text)
    dest.writeString(btnText)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FeedBackResponseDialogModel> {
      // The !! cannot fail on data from writeToParcel, because all three fields are non-null
      // strings.
      override fun createFromParcel(source: Parcel): FeedBackResponseDialogModel = FeedBackResponseDialogModel(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
      )

      override fun newArray(size: Int): Array<FeedBackResponseDialogModel?> = arrayOfNulls(size)
    }
  }
}
