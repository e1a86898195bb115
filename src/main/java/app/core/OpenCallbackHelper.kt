/*
 * Lets subclasses implement Room's open-helper callbacks over SqlDatabase instead of
 * SupportSQLiteDatabase. Each Room override wraps the raw database with SqlDatabase.of and
 * forwards the call. The names shift along the way: createAllTables goes to onCreate, Room's
 * onCreate to onPostCreate, dropAllTables to onDrop, and onValidateSchema to validateMigration.
 */
package app.core

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's RoomOpenHelper with its delegate's callbacks under the names the database implementation uses. */
class OpenCallbackHelper(configuration: DatabaseConfiguration, delegate: Delegate, identityHash: String, legacyHash: String) :
    RoomOpenHelper(configuration, delegate, identityHash, legacyHash) {

    abstract class Delegate(version: Int) : RoomOpenHelper.Delegate(version) {
        abstract fun onCreate(db: SqlDatabase)
        abstract fun onDrop(db: SqlDatabase)
        abstract fun onPostCreate(db: SqlDatabase)
        abstract fun onOpen(db: SqlDatabase)
        abstract fun onPreMigrate(db: SqlDatabase)
        abstract fun onPostMigrate(db: SqlDatabase)
        abstract fun validateMigration(db: SqlDatabase): ValidationOutcome

        override fun createAllTables(db: SupportSQLiteDatabase) = onCreate(SqlDatabase.of(db))
        override fun dropAllTables(db: SupportSQLiteDatabase) = onDrop(SqlDatabase.of(db))
        /**
         * Room calls its onCreate after createAllTables has made the tables, which is why it maps
         * to onPostCreate.
         */
        override fun onCreate(db: SupportSQLiteDatabase) = onPostCreate(SqlDatabase.of(db))
        /**
         * Same name as the abstract callback, but the SqlDatabase parameter type picks the
         * overload, so this does not call itself.
         */
        override fun onOpen(db: SupportSQLiteDatabase) = onOpen(SqlDatabase.of(db))
        override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(SqlDatabase.of(db))
        override fun onPostMigrate(db: SupportSQLiteDatabase) = onPostMigrate(SqlDatabase.of(db))
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = validateMigration(SqlDatabase.of(db))
    }

    /**
     * Subclassing Room's ValidationResult lets validateMigration's result be returned directly
     * from onValidateSchema.
     */
    class ValidationOutcome(isValid: Boolean, expectedFoundMsg: String?) : RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
}
