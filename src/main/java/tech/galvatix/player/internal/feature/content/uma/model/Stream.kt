package tech.galvatix.player.internal.feature.content.uma.model

import android.net.Uri

/** Стрим контента. */
internal data class Stream(
    val uri: Uri,
    val isLive: Boolean,
)
