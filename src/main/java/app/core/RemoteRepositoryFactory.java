/*
 * Injection factory for MediaUploadManager2. It holds five providers. On each get it asks every
 * provider for its value, casts each value to the type the constructor expects, and builds a new
 * manager. The static provide method only does the construction, so it works with values that are
 * already resolved.
 */
package app.core;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoteRepositoryFactory implements Provider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider repoProvider;
    public final DependencyProvider idProvider;
    public final DependencyProvider uvProvider;
    public final DependencyProvider dispatcherProvider;

    /**
     * The providers are stored without null checks, so a null provider only fails when get runs.
     */
    public RemoteRepositoryFactory(DependencyProvider contextProvider, DependencyProvider repoProvider, DependencyProvider idProvider, DependencyProvider uvProvider, DependencyProvider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
        this.idProvider = idProvider;
        this.uvProvider = uvProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RemoteRepositoryFactory create(DependencyProvider contextProvider, DependencyProvider repoProvider, DependencyProvider idProvider, DependencyProvider uvProvider, DependencyProvider dispatcherProvider) {
        return new RemoteRepositoryFactory(contextProvider, repoProvider, idProvider, uvProvider, dispatcherProvider);
    }

    /**
     * Arguments are placed by position. contextInstance is the MediaMetadataUpdater, repo the
     * ContributorReviewSource, idValue the UploadMetadataLoader, uvValue the
     * PublicV2RemoteDataSource, and dispatcherValue the dispatcher.
     */
    public static MediaUploadManager2 provide(MediaMetadataUpdater contextInstance, ContributorReviewSource repo, UploadMetadataLoader idValue, PublicV2RemoteDataSource uvValue, CoroutineDispatcher dispatcherValue) {
        return new MediaUploadManager2(contextInstance, repo, idValue, uvValue, dispatcherValue);
    }

    @Override
    public MediaUploadManager2 get() {
        // The providers are read in field order. A value of the wrong type throws
        // ClassCastException at its cast before any manager is built.
        return provide((MediaMetadataUpdater) this.contextProvider.get(), (ContributorReviewSource) this.repoProvider.get(), (UploadMetadataLoader) this.idProvider.get(), (PublicV2RemoteDataSource) this.uvProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
