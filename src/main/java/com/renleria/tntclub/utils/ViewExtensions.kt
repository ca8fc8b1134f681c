package com.renleria.tntclub.utils

import android.view.View

/**
 * Устанавливает значение видимости вью
 */
fun View.visibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also frees its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
