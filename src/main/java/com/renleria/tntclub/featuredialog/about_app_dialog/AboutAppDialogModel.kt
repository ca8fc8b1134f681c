/*
 * Holds the about-app dialog's description, button text and action, and serves as both its view
 * model and its callback payload. Parcelling writes and reads the three strings in the same order:
 * desc, btnText, action.
 */
package com.renleria.tntclub.featuredialog.about_app_dialog

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel

class AboutAppDialogModel(
    val desc: String,
    val btnText: String,
    val action: String
) : TntDialogViewModel, TntDialogCallbackModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(desc)
        out.writeString(btnText)
        out.writeString(action)
    }

    class Creator : Parcelable.Creator<AboutAppDialogModel> {
        override fun createFromParcel(parcel: Parcel): AboutAppDialogModel {
            // Reads the strings in write order; a null string throws a NullPointerException here.
            return AboutAppDialogModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AboutAppDialogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field when it rebuilds the model
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AboutAppDialogModel> = Creator()
    }
}
