/*
 * Supplies an asset on each get. It pulls a client from the wrapped instance provider and passes
 * it to the repository module's provideAsset. The result goes through checkNotNullFromProvides
 * before it is returned. fetchAsset is static, so callers with their own module and client can use
 * it directly.
 */
package app.core;

public final class RepositoryProvider2 implements Provider {
    public final RepositoryModule repository;
    public final InstanceProvider provider;

    public RepositoryProvider2(RepositoryModule repository, InstanceProvider provider) {
        this.repository = repository;
        this.provider = provider;
    }

    public static Asset fetchAsset(RepositoryModule repository, Client client) {
        return (Asset) Preconditions.checkNotNullFromProvides(repository.provideAsset(client));
    }

    @Override
    public Asset get() {
        return fetchAsset(this.repository, (Client) this.provider.get());
    }
}
