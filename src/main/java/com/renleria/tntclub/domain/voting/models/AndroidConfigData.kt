/*
 * Holds the Android styling settings for a voting screen, which Gson fills from JSON through the
 * @SerializedName keys, and lets them be passed through a Parcel. writeToParcel flattens the
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order, so the two must change together. Nullable numbers, booleans and
 * nested ButtonModel values are each preceded by an int presence flag. Strings and the image list
 * are written directly.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AndroidConfigData(
	@SerializedName("votingFinalTitle")
	val votingFinalTitle: String?,
	@SerializedName("backgroundImageId")
	val backgroundImageId: String?,
	@SerializedName("backgroundColor")
	val backgroundColor: String?,
	@SerializedName("votingCornerRadius")
	val votingCornerRadius: Int?,
	@SerializedName("isTeamVoting")
	val isTeamVoting: Boolean?,
	@SerializedName("headerButtonColor")
	val headerButtonColor: String?,
	@SerializedName("headerButton")
	val headerButton: ButtonModel?,
	@SerializedName("additionalButton")
	val additionalButton: ButtonModel?,
	@SerializedName("isHeaderBorderVisible")
	val isHeaderBorderVisible: Boolean?,
	@SerializedName("additionalImages")
	val additionalImages: List<String>?,
	@SerializedName("toHideTitle")
	val toHideTitle: Boolean?,
	@SerializedName("voteOptionButtonColor")
	val voteOptionButtonColor: String?,
	@SerializedName("voteOptionButtonBorderColorDisabled")
	val voteOptionButtonBorderColorDisabled: String?,
	@SerializedName("voteOptionButtonColorDisabled")
	val voteOptionButtonColorDisabled: String?,
	@SerializedName("voteOptionTextColorDisabled")
	val voteOptionTextColorDisabled: String?,
	@SerializedName("voteOptionPercentTextColor")
	val voteOptionPercentTextColor: String?,
	@SerializedName("cardViewBackgroundColor")
	val cardViewBackgroundColor: String?,
	@SerializedName("cardViewTextColor")
	val cardViewTextColor: String?,
	@SerializedName("voteOptionTextTextColor")
	val voteOptionTextTextColor: String?,
	@SerializedName("cardViewElevation")
	val cardViewElevation: Int?,
	@SerializedName("cardViewDividerType")
	val cardViewDividerType: String?,
	@SerializedName("progressBarActiveColor")
	val progressBarActiveColor: String?
) : Parcelable {
	// Reads fields by position, and Kotlin evaluates the arguments left to right, so each readInt
	// flag is consumed before its value. A flag of 0 yields null without reading further.
	// Otherwise the next int or a nested ButtonModel follows, and booleans come back true for any
	// nonzero int.
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
			parcel.readInt().let { if (it == 0) null else ButtonModel.CREATOR.createFromParcel(parcel) },
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.createStringArrayList(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() },
			parcel.readString(),
			parcel.readString()
	) {
	}

	// Writes one slot per field in declaration order. The Parcel constructor must read the same
	// sequence, or every later field is shifted and read as the wrong type.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(votingFinalTitle)
		parcel.writeString(backgroundImageId)
		parcel.writeString(backgroundColor)
		// For example, votingCornerRadius = 8 writes 1 then 8, while null writes just 0, so the
		// reader knows whether a second int follows.
		if (votingCornerRadius == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(votingCornerRadius)
		}
		if (isTeamVoting == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The boolean is stored as an int after the presence flag, 1 for true and 0 for false.
			parcel.writeInt(if (isTeamVoting == true) 1 else 0)
		}
		parcel.writeString(headerButtonColor)
		if (headerButton == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested button is written inline, with its four strings following the flag, and
			// is read back through ButtonModel.CREATOR.
			headerButton.writeToParcel(parcel, flags)
		}
		if (additionalButton == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			additionalButton.writeToParcel(parcel, flags)
		}
		if (isHeaderBorderVisible == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isHeaderBorderVisible == true) 1 else 0)
		}
		parcel.writeStringList(additionalImages)
		if (toHideTitle == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (toHideTitle == true) 1 else 0)
		}
		parcel.writeString(voteOptionButtonColor)
		parcel.writeString(voteOptionButtonBorderColorDisabled)
		parcel.writeString(voteOptionButtonColorDisabled)
		parcel.writeString(voteOptionTextColorDisabled)
		parcel.writeString(voteOptionPercentTextColor)
		parcel.writeString(cardViewBackgroundColor)
		parcel.writeString(cardViewTextColor)
		parcel.writeString(voteOptionTextTextColor)
		// cardViewElevation uses the same flag-then-int layout as votingCornerRadius.
		if (cardViewElevation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cardViewElevation)
		}
		parcel.writeString(cardViewDividerType)
		parcel.writeString(progressBarActiveColor)
	}

	// 0 means the parcel holds no special objects such as file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
	companion object CREATOR : Parcelable.Creator<AndroidConfigData> {
		override fun createFromParcel(parcel: Parcel): AndroidConfigData {
			return AndroidConfigData(parcel)
		}

		override fun newArray(size: Int): Array<AndroidConfigData?> {
			return arrayOfNulls(size)
		}
	}

}
