package com.renleria.tntclub.domain.shop.main.entities

import com.google.gson.annotations.SerializedName

/**
 * Модель конфигурации диалога - тексты, иконка и тексты кнопок.
 */
class ShopDialogConfig(
    @SerializedName("iconRes") val drawableResName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("firstButtonText") val firstButtonText: String?,
    @SerializedName("secondButtonText") val secondButtonText: String? = null
)
