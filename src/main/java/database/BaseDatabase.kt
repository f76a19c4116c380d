package database

import androidx.room.RoomDatabase

/**
 * Common base of the app's Room databases. Empties the tables of whichever schema the generated
 * subclass created, so each database does not need its own table list here.
 */
abstract class BaseDatabase : RoomDatabase() {

    /**
     * Deletes every row of every table in one transaction. Room's bookkeeping tables keep their
     * rows, so the schema identity survives.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        val tables = db.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('room_master_table', 'android_metadata')"
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
        }
        try {
            beginTransaction()
            tables.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }
}
