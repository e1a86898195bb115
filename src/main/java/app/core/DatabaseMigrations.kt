/*
 * Builds Room migrations, each moving the schema up one version with one SQL statement, from 11 to
 * 12 through 14 to 15.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Schema steps of contributor.sqlite up to version 15. */
object DatabaseMigrations {
    /**
     * Each step covers exactly from to from + 1, so Room can chain the four steps in order.
     */
    private fun step(from: Int, sql: String) = object : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) = db.execSQL(sql)
    }

    fun firstMigration() = step(11, "ALTER TABLE `upload_media` ADD COLUMN `upload_error` TEXT")
    fun secondMigration() = step(12, "ALTER TABLE `upload_media` ADD COLUMN `is_file_size_too_small` INTEGER NOT NULL DEFAULT 0")
    fun thirdMigration() = step(13, "ALTER TABLE `upload_media` ADD COLUMN `date_modified` INTEGER")
    /**
     * SQLite requires a default to add a NOT NULL column, so existing rows get 0.
     */
    fun fourthMigration() = step(14, "ALTER TABLE `upload_media` ADD COLUMN `user_id` INTEGER NOT NULL DEFAULT 0")
}
