/*
 * Provides the contributor database and two DAOs taken from it. Each method first rejects a null
 * argument through Kotlin's parameter check.
 */
package app.core;

import android.content.Context;

import com.miririx.contributor.db.ContributorDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final ContributorDao provideContributorDao(ContributorDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.getContributorDao();
    }

    public final ContributorDatabase provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContributorDatabase.Companion.getInstance(context);
    }

    /**
     * The DAO comes from getContributorRecordDao but is returned as a MediaUploadDao.
     */
    public final MediaUploadDao provideMediaUploadDao(ContributorDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.getContributorRecordDao();
    }
}
