/*
 * Builds the Room database kept in contributor.sqlite and exposes its two DAOs.
 */
package com.miririx.contributor.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ContributorDao
import app.core.DatabaseMigrations
import app.core.MediaUploadDao

abstract class ContributorDatabase : RoomDatabase() {
    abstract fun getContributorRecordDao(): MediaUploadDao
    abstract fun getContributorDao(): ContributorDao

    companion object {
        fun getInstance(context: Context): ContributorDatabase {
            synchronized(this) {
                val builder = Room.databaseBuilder(
                    context, ContributorDatabase::class.java,
                    "contributor.sqlite"
                )
                    .fallbackToDestructiveMigration()
                // Room tries these four migrations first; the destructive fallback applies only
                // when they cannot bridge the version gap.
                return builder.addMigrations(
                    DatabaseMigrations.firstMigration(),
                    DatabaseMigrations.secondMigration(),
                    DatabaseMigrations.thirdMigration(),
                    DatabaseMigrations.fourthMigration()
                )
                    .build()
            }
        }
    }
}
