/*
 * Holds one voting option's nullable id, image id and name, compares by value and can be passed as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: an int presence
 * flag, then the id if present, then imageId and name in that order.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

class VotingTeamVotingOptionModel(
  val id: Long?,
  val imageId: String?,
  val name: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0 flag marks a missing id so the reader can restore null, since a long on its own cannot
    // carry null.
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(id)
    }
    dest.writeString(imageId)
    dest.writeString(name)
  }

  override fun toString(): String {
    return "VotingTeamVotingOptionModel(id=$id, imageId=$imageId, name=$name)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VotingTeamVotingOptionModel) return false

    if (id != other.id) return false
    if (imageId != other.imageId) return false
    if (name != other.name) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0, so two models whose fields are all null get equal hashes.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (imageId?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    return result
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VotingTeamVotingOptionModel> {
      // The flag is read first and the long is read only when the flag is not 0; the strings may
      // come back null, which the nullable fields accept.
      override fun createFromParcel(source: Parcel): VotingTeamVotingOptionModel = VotingTeamVotingOptionModel(
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString()
      )

      override fun newArray(size: Int): Array<VotingTeamVotingOptionModel?> = arrayOfNulls(size)
    }
  }
}
