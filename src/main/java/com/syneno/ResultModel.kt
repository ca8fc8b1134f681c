/*
 * Holds a text result with an optional URI and an optional clear callback.
 */
package com.syneno

import android.net.Uri

class ResultModel(
    val text: String,
    val uri: Uri?,
    val clear: (() -> Unit)?
)
