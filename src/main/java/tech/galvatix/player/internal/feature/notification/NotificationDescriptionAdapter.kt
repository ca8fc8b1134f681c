/*
 * Supplies ExoPlayer's PlayerNotificationManager with the current content's title, texts, tap
 * intent and large icon. The texts come from a fixed NotificationContent, and the tap target comes
 * from an optional NotificationConfig. The icon is fetched asynchronously on an IO scope and
 * cached in notificationBitmap.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.Utils

internal class NotificationDescriptionAdapter(
    private val context: Context,
    private val content: NotificationContent,
    internal val config: NotificationConfig?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * With a SupervisorJob, a failed bitmap load does not cancel the scope, so later loads can
     * still start.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    var notificationBitmap: Bitmap? = null

    /**
     * Without a config, no content intent is supplied. FLAG_IMMUTABLE is required for
     * PendingIntents on recent Android versions.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        if (config == null) {
            return null
        }
        val intent = Intent(context, config.activityClass)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun getCurrentContentTitle(player: Player) = content.title

    override fun getCurrentContentText(player: Player) = content.text

    override fun getCurrentSubText(player: Player): CharSequence? = content.subText

    /**
     * Returns the cached bitmap at once. When none is cached and a URL exists, it starts a load
     * whose success caches the bitmap and passes it to the callback, so until then the
     * notification shows no large icon.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        if (notificationBitmap == null && content.iconURL != null) {
            with(Utils) { content.iconURL.loadBitmap(
                scope = ioScope,
                onSuccess = { bitmap ->
                    notificationBitmap = bitmap
                    callback.onBitmap(bitmap)
                }
            ) }
        }
        return notificationBitmap
    }

    /**
     * Данные, которые будут отображаться в нотификации.
     *
     * @property title Заголовок контента.
     * @property text Текст контента.
     * @property subText Детальный текст контента, отображается справа в шторке.
     * @property iconURL URL для загрузки иконки.
     */
    data class NotificationContent(
        val title: String,
        val text: String?,
        val subText: String?,
        val iconURL: String?
    )
}
