package com.renleria.tntclub.screens.live_cagozel.domain

import android.content.Context
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.systemdata.ResourceUtils

/**
 * Turns a card status of the contest (from /check, or the outcome of an action) into the dialog
 * that tells the user about it, with the actions of its two buttons.
 */
class CagozelDialogMapper(
    private val resourceUtils: ResourceUtils,
    private val configRepository: ConfigRepository,
    private val context: Context,
    private val analytics: Analytics
) {

    fun mapStatusToDialogContent(status: String?): Triple<CagozelDialogContent, () -> Unit, () -> Unit> {
        val content = when (status) {
            "CHECK" -> content(R.drawable.ic_cagozel_moderation_approve_awaits_view_icon,
                R.string.cagozel_dialog_check_title, R.string.cagozel_dialog_check_message)
            "APPROVED" -> content(R.drawable.ic_cagozel_trophy_icon,
                R.string.cagozel_dialog_approved_title, R.string.cagozel_dialog_approved_message)
            "REJECTED" -> content(R.drawable.ic_cagozel_empty_moderation_view_icon,
                R.string.cagozel_dialog_rejected_title, R.string.cagozel_dialog_rejected_message)
            "TO_MODERATION" -> content(R.drawable.ic_cagozel_moderation_approve_awaits_view_icon,
                R.string.cagozel_dialog_to_moderation_title, R.string.cagozel_dialog_to_moderation_message)
            "TO_COMPETITION" -> content(R.drawable.ic_cagozel_trophy_icon,
                R.string.cagozel_dialog_to_competition_title, R.string.cagozel_dialog_to_competition_message)
            else -> content(R.drawable.ic_cagozel_empty_moderation_view_icon,
                R.string.cagozel_dialog_error_title, R.string.cagozel_dialog_error_message)
        }
        // both buttons only close the dialog: the screens dismiss it before calling these
        return Triple(content, {}, {})
    }

    private fun content(icon: Int, title: Int, message: Int) = CagozelDialogContent(
        icon,
        resourceUtils.getString(title),
        resourceUtils.getString(message),
        resourceUtils.getString(R.string.cagozel_dialog_ok),
        null
    )
}
