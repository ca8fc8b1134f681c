/*
 * Holds a dialog's icon drawable plus optional title and message string resources.
 */
package com.renleria.tntclub.screens.voting_new

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DialogBundle(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int?, @StringRes val messageRes: Int?)
