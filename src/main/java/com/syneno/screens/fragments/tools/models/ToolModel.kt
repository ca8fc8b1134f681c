/*
 * Pairs a tool with the resource ids of its icon drawable and its title string.
 */
package com.syneno.screens.fragments.tools.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.syneno.screens.fragments.tools.dialog.Tool

class ToolModel(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val tool: Tool)
