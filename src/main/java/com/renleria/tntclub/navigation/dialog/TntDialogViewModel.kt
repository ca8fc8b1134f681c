/*
 * Marks a dialog's view model, which must be Android Parcelable.
 */
package com.renleria.tntclub.navigation.dialog

import android.os.Parcelable

interface TntDialogViewModel : Parcelable
