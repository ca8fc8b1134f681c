/*
 * Supplies a notification builder for downloads with the system download icon. On Android O and
 * later it first registers a channel with no lights, vibration or sound, under the same id that
 * UmaDownloaderImpl uses when clearing notifications.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class NotificationModule {

    @TargetApi(Build.VERSION_CODES.O)
    @Synchronized
    private fun createChannel(context: Context): String {
        val notificationManager = NotificationManagerCompat.from(context.applicationContext)

        val channel = NotificationChannel(
            "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
            "Uma download notification",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
        }

        // Creating a channel whose id already exists adds no duplicate, so calling this again is
        // allowed.
        notificationManager.createNotificationChannel(channel)

        return "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
    }

    @Provides
    @Singleton
    fun provideNotificationBuilder(context: Context): NotificationCompat.Builder {
        // Channels exist only from Android O; on older versions no channel is created and the id
        // passed to the builder is not used.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context)
        } else {
            ""
        }
        return NotificationCompat.Builder(context.applicationContext, channelId).apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            // With no content intent, tapping the notification opens nothing.
            setContentIntent(null)
        }
    }
}
