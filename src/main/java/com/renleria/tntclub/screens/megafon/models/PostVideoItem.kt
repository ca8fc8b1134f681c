/*
 * Holds one video post for a list, with four display strings and an IntentModel carrying the API
 * item and its like and comment state, and moves both through an Android Parcel. writeToParcel and
 * CREATOR must read and write the fields in the same order.
 */
package com.renleria.tntclub.screens.megafon.models

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoItem

data class PostVideoItem(
		val title: String,
		val relativeDate: String,
		val preview: String,
		val duration: String,
		val intentModel: IntentModel
) : Parcelable, PostType {
	/**
	 * Every instance reports the constant 2 through PostType.
	 */
	override val postType: Int get() = 2

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(relativeDate)
		parcel.writeString(preview)
		parcel.writeString(duration)
		intentModel.writeToParcel(parcel, flags)
	}

	data class IntentModel(
			val apiModel: MegafonVideoItem,
			var likeCount: Int,
			var isLiked: Boolean,
			val commentCount: Int
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			apiModel.writeToParcel(parcel, flags)
			parcel.writeInt(likeCount)
			// The Boolean is stored as an int, and createFromParcel reads any non-zero value back
			// as true.
			parcel.writeInt(if (isLiked) 1 else 0)
			parcel.writeInt(commentCount)
		}

		companion object CREATOR : Parcelable.Creator<IntentModel> {
			override fun createFromParcel(parcel: Parcel): IntentModel {
				// Arguments are evaluated left to right, so the API item is read first, then
				// likeCount, isLiked and commentCount, matching writeToParcel.
				return IntentModel(MegafonVideoItem.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt() != 0, parcel.readInt())
			}

			override fun newArray(size: Int): Array<IntentModel?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<PostVideoItem> {
		override fun createFromParcel(parcel: Parcel): PostVideoItem {
			// Each read uses !!, so a null string in the parcel throws a NullPointerException.
			return PostVideoItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
			                     parcel.readString()!!, IntentModel.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<PostVideoItem?> {
			return arrayOfNulls(size)
		}
	}
}
