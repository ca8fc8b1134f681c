package tech.galvatix.player.internal.core.contentprovider.data

import android.database.Cursor

/**
 * The device id kept in the player's own database, which other apps' players can read.
 */
internal interface DbUmaRepository {

    fun getDeviceId(): String?

    fun setDeviceId(deviceId: String)

    fun getCursor(): Cursor
}
