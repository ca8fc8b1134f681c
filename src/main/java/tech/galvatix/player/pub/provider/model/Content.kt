/*
 * Base for playable video content: subclasses must supply id, uri and the live flag, while age
 * restriction, title and type default to null, and only title is declared mutable.
 */
package tech.galvatix.player.pub.provider.model

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.pub.model.AgeRestriction

/**
 * Video content settings
 */
abstract class Content : DownloadableContent {
    /**
     * Age restriction
     */
    open val ageRestriction: AgeRestriction? = null

    /**
     * Video title
     */
    open var title: String? = null

    override abstract val id: String

    open val type: Int? = null

    abstract val uri: Uri

    abstract val isLive: Boolean
}
