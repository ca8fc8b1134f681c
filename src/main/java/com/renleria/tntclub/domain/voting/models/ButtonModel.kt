/*
 * Carries the title and colour strings of one button, which Gson reads from JSON, and makes them
 * Parcelable. The constructor reads the four strings in the same order that writeToParcel writes
 * them. AndroidConfigData embeds these strings inline after its own presence flag, so changing
 * this layout changes that parcel's layout too.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonModel(
	@SerializedName("title")
	val title: String?,
	@SerializedName("textColor")
	val textColor: String?,
	@SerializedName("backgroundColor")
	val backgroundColor: String?,
	@SerializedName("borderColor")
	val borderColor: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(textColor)
		parcel.writeString(backgroundColor)
		parcel.writeString(borderColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ButtonModel> {
		override fun createFromParcel(parcel: Parcel): ButtonModel {
			return ButtonModel(parcel)
		}

		override fun newArray(size: Int): Array<ButtonModel?> {
			return arrayOfNulls(size)
		}
	}

}
