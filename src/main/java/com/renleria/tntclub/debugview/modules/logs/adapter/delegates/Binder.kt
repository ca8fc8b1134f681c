/*
 * Fills an item_log row from a LogViewModel: message-only entries hide time, type and tag, and
 * shortLog caps the message at four lines.
 */
package com.renleria.tntclub.debugview.modules.logs.adapter.delegates

import android.view.View
import kotlinx.android.synthetic.main.item_log.view.*

private const val shortLogMaxLines = 4

fun View.bind(item: LogViewModel, shortLog: Boolean) {
    val view = this
    // Visibility is set in both branches because recycled rows may carry the other state.
    if (item.onlyMessage) {
        view.tvItemLogTime.visibility = View.GONE
        view.tvItemLogType.visibility = View.GONE
        view.tvItemLogTag.visibility = View.GONE
    } else {
        view.tvItemLogTime.text = item.time
        view.tvItemLogType.text = item.type
        view.tvItemLogTag.text = item.tag
        view.tvItemLogTime.visibility = View.VISIBLE
        view.tvItemLogType.visibility = View.VISIBLE
        view.tvItemLogTag.visibility = View.VISIBLE
    }

    if (shortLog) {
        view.tvItemLogText.maxLines = shortLogMaxLines
    } else {
        // Int.MAX_VALUE lifts the line cap for full display.
        view.tvItemLogText.maxLines = Int.MAX_VALUE
    }
    view.tvItemLogText.text = item.message
    view.tvItemLogText.setTextColor(item.color)
}
