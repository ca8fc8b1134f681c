/*
 * Wraps a SQLite database file holding one table, TABLE_DEVICE, whose single text column DEVICE_ID
 * is its primary key, and offers unfiltered reads and plain inserts on it.
 */
package tech.galvatix.player.internal.core.contentprovider.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class UmaDb(context: Context) :
    SQLiteOpenHelper(
        context,
        DATABASE_NAME,
        null,
        DATABASE_VERSION
    ) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE_DEVICE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, so stored device ids are lost, and onCreate then
        // recreates it empty.
        db.execSQL(DROP_TABLE_DEVICE)
        onCreate(db)
    }

    fun read(table: String, columns: Array<out String>? = null): Cursor {
        val db = this.readableDatabase
        // No selection, grouping or order is passed, so the cursor returns every row in
        // unspecified order; callers must close it.
        return db.query(table, columns, null, null, null, null, null)
    }

    fun insert(table: String, values: ContentValues): Long {
        val db = this.writableDatabase
        return db.insert(table, null, values)
    }

    internal companion object {
        internal const val TABLE_DEVICE = "TABLE_DEVICE"
        internal const val FIELD_DEVICE_ID = "DEVICE_ID"
        private const val DATABASE_NAME = "UmaPlayer.db"
        private const val DATABASE_VERSION = 1
        private const val CREATE_TABLE_DEVICE =
            "create table $TABLE_DEVICE($FIELD_DEVICE_ID text primary key);"
        private const val DROP_TABLE_DEVICE = "drop table if exists $TABLE_DEVICE;"
    }
}
