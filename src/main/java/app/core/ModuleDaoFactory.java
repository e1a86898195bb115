/*
 * Provider that produces the contributor DAO: each get call takes a database from databaseProvider
 * and hands it to the DatabaseModule.
 */
package app.core;

import com.miririx.contributor.db.ContributorDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleDaoFactory implements Provider {
    public final DependencyProvider databaseProvider;
    public final DatabaseModule module;

    public ModuleDaoFactory(DatabaseModule module, DependencyProvider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ModuleDaoFactory create(DatabaseModule module, DependencyProvider databaseProvider) {
        return new ModuleDaoFactory(module, databaseProvider);
    }

    public static ContributorDao provideDao(DatabaseModule instance, ContributorDatabase database) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null DAO.
        return (ContributorDao) Preconditions.checkNotNullFromProvides(instance.provideContributorDao(database));
    }

    @Override
    public ContributorDao get() {
        // A new lookup happens on every call; whether instances are shared depends on
        // databaseProvider and the module.
        return provideDao(this.module, (ContributorDatabase) this.databaseProvider.get());
    }
}
