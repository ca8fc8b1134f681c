/*
 * Parcelable description of a dialog: picture resource, title, body text and two nullable button
 * labels.
 */
package com.renleria.tntclub.featureshop.dialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DialogContent(val pictureRes: Int, val title: String, val content: String, val positiveButtonText: String?, val negativeButtonText: String?) : Parcelable
