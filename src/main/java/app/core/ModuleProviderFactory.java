/*
 * Provider that builds a CollectionListUseCase on each get call by fetching the repository from
 * repositoryProvider and passing it to the CollectionModule.
 */
package app.core;

public final class ModuleProviderFactory implements Provider {
    public final CollectionModule module;
    public final DependencyProvider repositoryProvider;

    public ModuleProviderFactory(CollectionModule module, DependencyProvider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ModuleProviderFactory create(CollectionModule module, DependencyProvider repositoryProvider) {
        return new ModuleProviderFactory(module, repositoryProvider);
    }

    /**
     * Static form lets the use case be built from a module and repository directly, without a
     * factory instance.
     */
    public static CollectionListUseCase provide(CollectionModule instance, ContributorCollectionRepository repository) {
        // The result goes through ServiceLocator.checkNotNull before the cast.
        return (CollectionListUseCase) ServiceLocator.checkNotNull(instance.provideUseCase(repository));
    }

    @Override
    public CollectionListUseCase get() {
        return provide(this.module, (ContributorCollectionRepository) this.repositoryProvider.get());
    }
}
