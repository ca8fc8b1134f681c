/*
 * Builds dialog content from a shop dialog config, resolving the image by resource name and
 * turning a missing image, title or message into a default value.
 */
package com.renleria.tntclub.featureshop.screens.main.mappers

import com.renleria.tntclub.domain.shop.main.entities.ShopDialogConfig
import com.renleria.tntclub.featureshop.dialog.DialogContent
import com.renleria.tntclub.systemdata.ResourceUtils

class DialogMapper(private val resourceUtils: ResourceUtils) {

    fun mapConfigToViewModel(config: ShopDialogConfig): DialogContent {
        // A null drawable name gives resource id 0, while both button texts are passed through
        // exactly as the config holds them.
        return DialogContent(
                config.drawableResName?.let { resourceUtils.getResIdByName(it) } ?: 0,
                config.title ?: "",
                config.message ?: "",
                config.firstButtonText,
                config.secondButtonText)
    }


}
