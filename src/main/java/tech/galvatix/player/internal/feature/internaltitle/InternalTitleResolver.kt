/*
 * Builds the title overlay from the additional content params stored in an event bundle. It
 * returns null when that entry is missing or has another type.
 */
package tech.galvatix.player.internal.feature.internaltitle

import android.content.Context
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.statistic.EventBundle

internal object InternalTitleResolver {

    @Suppress("ReturnCount") // some guard checks in function
    fun getTitleAndSubtitleVideo(
        data: EventBundle,
        context: Context
    ): InternalTitleComponent? {
        // key 15 holds the additional content params
        val contentParams = data[15] as? UmaAdditionalContentParams ?: return null

        // A null showTitle counts as false, and the component is then still built with all-null
        // values, so it sets no title or subtitle text.
        val isShowTitle = contentParams.showTitle == true

        return InternalTitleComponent(
            context = context,
            title = if (isShowTitle) contentParams.tv?.name else null,
            season = if (isShowTitle) contentParams.season else null,
            episode = if (isShowTitle) contentParams.episode else null
        )
    }
}
