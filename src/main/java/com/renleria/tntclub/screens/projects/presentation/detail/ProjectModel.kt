/*
 * Carries a project id and its aggregate flag between Android components as a Parcelable. The
 * secondary constructor reads fields in the same order that writeToParcel writes them.
 */
package com.renleria.tntclub.screens.projects.presentation.detail

import android.os.Parcel
import android.os.Parcelable

data class ProjectModel(
    val id: String,
    val aggregate: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProjectModel> {
        override fun createFromParcel(parcel: Parcel): ProjectModel {
            return ProjectModel(parcel)
        }

        override fun newArray(size: Int): Array<ProjectModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the id, then the flag as an int; a null id throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The boolean travels as an int, so any nonzero value reads back as true.
        out.writeInt(if (aggregate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
