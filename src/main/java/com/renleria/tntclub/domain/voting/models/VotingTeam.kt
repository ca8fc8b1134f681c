/*
 * A team offered for voting, with display strings, its voting options and an active flag, filled
 * by Gson and parcelled field by field. The four strings go first, then the options count and each
 * option's body, then isActive as an int. The Parcel constructor reads in that same order.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VotingTeam(
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("options")
    val options: List<VotingTeamVotingOptionModel>,
    @SerializedName("isActive")
    val isActive: Boolean
) : Parcelable {
    /**
     * Unlike the lists in ConfigData, options is non-null and carries no per-element flags, so
     * each element is read directly through VotingTeamVotingOptionModel's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<VotingTeamVotingOptionModel>().apply {
            repeat(parcel.readInt()) {
                add(VotingTeamVotingOptionModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(groupName)
        dest.writeString(teamName)
        dest.writeInt(options.size)
        for (item in options) {
            item.writeToParcel(dest, flags)
        }
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VotingTeam> {
        override fun createFromParcel(parcel: Parcel): VotingTeam {
            return VotingTeam(parcel)
        }

        override fun newArray(size: Int): Array<VotingTeam?> {
            return arrayOfNulls(size)
        }
    }
}
