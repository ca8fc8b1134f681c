/*
 * Names the four tools a list row can report and a panel can show.
 */
package com.syneno.screens.fragments.tools.dialog

enum class Tool {
    BRUSH,
    ERASER,
    TEXT,
    STICKER
}
