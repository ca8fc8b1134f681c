/*
 * Builds the drawer's config section as a column: a caption, a field filled with the current
 * address, and an apply button. Applying writes the field's text into the shared ConfigOption,
 * which ConfigConstProviderDebugChangeable reads as its url. Only after that does it call
 * reloadConfig, so the reload already sees the new address.
 */
package com.renleria.tntclub.debugview.modules.config

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.systemdata.ResourceUtils
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * The drawer's config address: a tester edits it and applies it, which stores it in [configOption]
 * and reloads the config through [reloadConfig].
 */
class ConfigModule(
    private val reloadConfig: () -> Unit,
    private val resourceUtils: ResourceUtils,
    private val configOption: ConfigOption
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = resourceUtils.getString(R.string.config) })
        // The field is filled once, when the view is built; later changes to configOption do not
        // update it.
        val etConfigUrl = EditText(context).apply { setText(configOption.configUrl) }
        addView(etConfigUrl)
        addView(Button(context).apply {
            text = resourceUtils.getString(R.string.apply)
            setOnClickListener {
                // Stored exactly as typed, before the reload, so the reload reads this value.
                configOption.configUrl = etConfigUrl.text.toString()
                reloadConfig()
            }
        })
    }
}
