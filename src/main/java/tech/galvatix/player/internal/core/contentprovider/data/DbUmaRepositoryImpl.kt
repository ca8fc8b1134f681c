/*
 * Reads and writes the device id through a UmaDb instance, with the id stored as rows of
 * TABLE_DEVICE.
 */
package tech.galvatix.player.internal.core.contentprovider.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

internal class DbUmaRepositoryImpl private constructor(context: Context) : DbUmaRepository {

    private val db = UmaDb(context)

    override fun getDeviceId(): String? {
        val cursor: Cursor = db.read(UmaDb.TABLE_DEVICE)
        var uuid: String? = null
        // Only the first row of the unordered query is used, and an empty table gives null.
        if (cursor.moveToFirst()) {
            uuid = getDeviceId(cursor)
        }
        cursor.close()
        return uuid
    }

    override fun setDeviceId(deviceId: String) {
        synchronized(db) {
            val values = ContentValues()
            values.put(UmaDb.FIELD_DEVICE_ID, deviceId)
            // DEVICE_ID is the primary key, so inserting an id already present fails;
            // SQLiteDatabase.insert then returns -1 instead of throwing, and that result is
            // discarded here.
            db.insert(UmaDb.TABLE_DEVICE, values)
        }
    }

    private fun getDeviceId(cursor: Cursor): String? =
        cursor.getString(cursor.getColumnIndex(UmaDb.FIELD_DEVICE_ID))

    override fun getCursor(): Cursor = db.read(UmaDb.TABLE_DEVICE)

    companion object {
        /** @return [DbUmaRepositoryImpl] instance. */
        fun newInstance(context: Context): DbUmaRepository = DbUmaRepositoryImpl(context)
    }
}
