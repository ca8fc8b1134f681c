/*
 * Bonus voting configuration values: name, image id, title, rules, button text, title variants,
 * accepted barcodes, string-keyed team fields and Int team colors, analytics names and dialog
 * configs keyed by string.
 */
package com.renleria.tntclub.domain.bonusvoting.entity.config_items

import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.config.models.DialogConfig

data class ConfigFields(
    val votingName: String,
    val imageId: String,
    val firstTitleField: String,
    val rules: List<String>,
    val buttonTextField: String,
    val titleVariants: TitleVariants,
    val barcodes: List<String>,
    val teamFields: Map<String, String>,
    val teamColors: Map<String, Int>,
    val analyticEventNames: AnalyticEventNames,
    val dialogConfigs: Map<String, DialogConfig>
)
