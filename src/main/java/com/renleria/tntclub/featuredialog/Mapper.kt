package com.renleria.tntclub.featuredialog

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import com.renleria.tntclub.domain.config.models.DialogConfig

/**
 * The default messageColorRes of -1 is passed through unchanged; a null cancelButton becomes an
 * empty string.
 */
internal fun DialogConfig.toDialogViewConfig(
		@DrawableRes iconDrawableRes: Int,
		@ColorRes messageColorRes: Int = -1
): DialogViewModel =
        DialogViewModel(
				headerImageId = this.headerImageId,
				title = this.title,
				message = this.message,
                drawableRes = iconDrawableRes,
                messageColorRes = messageColorRes,
                okButton = okButton,
                cancelButton = cancelButton ?: ""
        )
