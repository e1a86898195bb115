/*
 * Lets database callbacks use SqlDatabase with any SupportSQLiteDatabase. of returns the object
 * itself if it already implements SqlDatabase, and otherwise returns a wrapper that forwards every
 * call to it. execSql simply calls execSQL.
 */
package app.core

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open database as the database implementation's callbacks see it. */
interface SqlDatabase : SupportSQLiteDatabase {
    fun execSql(sql: String) = execSQL(sql)

    companion object {
        fun of(db: SupportSQLiteDatabase): SqlDatabase = db as? SqlDatabase ?: Wrapper(db)
    }

    private class Wrapper(db: SupportSQLiteDatabase) : SqlDatabase, SupportSQLiteDatabase by db
}
