/*
 * Holds the voting configuration that Gson fills from the JSON keys named in the annotations, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order: androidConfigData, dialogs, ios,
 * ekstrasensiTeamsData, teams. Each field is preceded by an int flag, 1 when present and 0 when
 * null. Each list then writes its size, followed by a flag and the body of every element, so null
 * elements survive a round trip.
 */
package com.renleria.tntclub.domain.voting.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("androidConfigData")
    val androidConfigData: AndroidConfigData?,

    @SerializedName("dialogs")
    val dialogs: List<VotingDialogModel?>?,

    @SerializedName("iosConfigData")
    val ios: IOSConfigData?,

    @SerializedName("ezoterikTeams")
    val ekstrasensiTeamsData: List<TeamData?>?,

    @SerializedName("teams")
    val teams: List<VotingTeam?>?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. Each flag decides whether a
     * nested object or list body follows, so skipping or reordering one read shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AndroidConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<VotingDialogModel?>().apply {
            // A size of 0 gives an empty list, which is distinct from the null list signalled by
            // the outer flag.
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else VotingDialogModel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else IOSConfigData(parcel),
        if (parcel.readInt() == 0) null else ArrayList<TeamData?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else TeamData(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<VotingTeam?>().apply {
            repeat(parcel.readInt()) {
                add(if (parcel.readInt() == 0) null else VotingTeam(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (androidConfigData != null) {
            dest.writeInt(1)
            androidConfigData.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // For dialogs = [d, null] this block writes 1, 2, 1, then d's strings, then 0, and the
        // reader rebuilds a two-element list with null last.
        if (dialogs != null) {
            dest.writeInt(1)
            dest.writeInt(dialogs.size)
            for (item in dialogs) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } else {
            dest.writeInt(0)
        }

        if (ios != null) {
            dest.writeInt(1)
            ios.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (ekstrasensiTeamsData != null) {
            dest.writeInt(1)
            dest.writeInt(ekstrasensiTeamsData.size)
            for (item in ekstrasensiTeamsData) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } else {
            dest.writeInt(0)
        }

        if (teams != null) {
            dest.writeInt(1)
            dest.writeInt(teams.size)
            for (item in teams) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it, and createFromParcel delegates to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            return ConfigData(parcel)
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
