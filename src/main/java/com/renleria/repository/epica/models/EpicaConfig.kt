/*
 * Gson model of the getConfig response, describing the voting screen's texts, rules, barcodes,
 * team names and colors, dialogs keyed by name, and analytics. Every property is nullable because
 * any key can be absent from the JSON.
 */
package com.renleria.repository.epica.models

import com.google.gson.annotations.SerializedName

data class EpicaConfig(
        @SerializedName("votingName") val votingName: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("firstTitle") val title: String?,
        @SerializedName("rules") val rules: List<String>?,
        @SerializedName("buttonText") val btnText: String?,
        @SerializedName("secondTitleVariants") val secondTitle: TitleVariants?,
        @SerializedName("barCodeList") val barcodes: List<String>?,
        @SerializedName("teamNames") val teamNames: Map<String, String>?,
        @SerializedName("teamColors") val teamColors: Map<String, String>?,
        @SerializedName("dialogs") val dialogs: Map<String, DialogModel>?,
        @SerializedName("analytics") val analytics: Analytics?
)
