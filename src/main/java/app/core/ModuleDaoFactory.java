package app.core;

import com.miririx.contributor.db.ContributorDatabase;

/**
 * Builds the DAO from the module on every get() call and fetches the database from
 * databaseProvider each time. Nothing is cached here.
 */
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
        return (ContributorDao) ServiceLocator.checkNotNull(instance.provideContributorDao(database));
    }

    @Override
    public ContributorDao get() {
        return provideDao(this.module, (ContributorDatabase) this.databaseProvider.get());
    }
}
