package com.renleria.tntclub.featuredialog

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import com.renleria.tntclub.domain.config.models.DialogConfig

/**
 * The icon drawable becomes the dialog's background id; DialogViewModel has no message colour, so
 * messageColorRes is not kept. A null cancelButton becomes an empty string.
 */
internal fun DialogConfig.toDialogViewConfig(
		@DrawableRes iconDrawableRes: Int,
		@ColorRes messageColorRes: Int = -1
): DialogViewModel =
        DialogViewModel(
				headerImageId = this.headerImageId,
				title = this.title,
				message = this.message,
                bgId = iconDrawableRes,
                okButton = okButton,
                cancelButton = cancelButton ?: ""
        )
