/*
 * Owns the SQLite database that keeps one row per downloaded file, keyed by its URL, and gives the
 * repository small helpers to insert a row, query on one column and delete every row.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Database helper storing records of downloaded content
 */
internal class DownloadDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DOWNLOADED_CONTENT_CREATE)
    }

    /**
     * Any version change drops the table and recreates it empty, so all stored records are lost;
     * onDowngrade reuses this path.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(OTHER_DOWNLOAD_DROP)
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    fun insert(table: String, values: ContentValues): Long {
        // Returns the new row id, or -1 when the insert fails, such as for a URL already stored,
        // since URL is the primary key.
        return writableDatabase.insert(table, null, values)
    }

    /**
     * Builds an equality filter on a single column, e.g. where = ID and whereArg = abc gives ID =
     * ? with abc bound as the argument instead of spliced into the SQL. With where null, every row
     * is returned.
     */
    fun read(
        table: String,
        columns: Array<String>? = null,
        where: String? = null,
        whereArg: String? = null
    ): Cursor {
        return readableDatabase.query(
            table,
            columns,
            if (where == null) null else "$where = ?",
            if (whereArg == null) null else arrayOf(whereArg),
            null,
            null,
            null
        )
    }

    fun deleteDownloads(): Int {
        // Passing 1 as the where clause makes every row match, so the return value is the number
        // of rows removed.
        return writableDatabase.delete(DOWNLOADED_CONTENT, "1", null)
    }

    companion object {
        private const val DATABASE_VERSION = 10

        private const val DATABASE_NAME = "UmaDownloadPlayer.db"

        const val URL = "URL"

        const val ID = "ID"

        const val TITLE = "TITLE"

        const val FILE_PATH = "FILE_PATH"

        const val START_TIME = "START_TIME"

        const val SERVICE_TYPE = "SERVICE_TYPE"

        const val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"

        const val DOWNLOADED_CONTENT = "DOWNLOADED_CONTENT"

        // Database creation sql statement
        private const val DOWNLOADED_CONTENT_CREATE =
            ("create table " + DOWNLOADED_CONTENT + "("
                    + URL + " text primary key, "
                    + ID + " text, "
                    + TITLE + " text, "
                    + FILE_PATH + " text, "
                    + SERVICE_TYPE + " integer, "
                    + START_TIME + " integer, "
                    + LAST_UPDATE_TIME + " integer" + ");")

        private const val OTHER_DOWNLOAD_DROP =
            "drop table if exists $DOWNLOADED_CONTENT;"
    }
}
