/*
 * Provider that builds a MediaUploadManager from ten DependencyProviders. Each get() call resolves
 * every provider again, casts each result to the parameter type newInstance expects, and
 * constructs a new manager; nothing is cached. create and the constructor take the providers in
 * the same positional order, which is not the field declaration order.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryFactory implements Provider {
    public final DependencyProvider mediaUploadDaoProvider;
    public final DependencyProvider configStoreProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider dispatcherProvider;
    public final DependencyProvider workManagerProvider;
    public final DependencyProvider analyticsManagerProvider;
    public final DependencyProvider connectionManagerProvider;
    public final DependencyProvider uploadSocketClientProvider;
    public final DependencyProvider userManagerProvider;
    public final DependencyProvider uploadListenerProvider;

    /**
     * Argument order: context, DAO, work manager, user manager, config store, upload listener,
     * analytics, dispatcher, socket client, connection manager. Swapping two of them surfaces only
     * at get(), as a ClassCastException.
     */
    public RepositoryFactory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5, DependencyProvider dependencyProvider6, DependencyProvider dependencyProvider7, DependencyProvider dependencyProvider8, DependencyProvider dependencyProvider9, DependencyProvider dependencyProvider10) {
        this.contextProvider = dependencyProvider;
        this.mediaUploadDaoProvider = dependencyProvider2;
        this.workManagerProvider = dependencyProvider3;
        this.userManagerProvider = dependencyProvider4;
        this.configStoreProvider = dependencyProvider5;
        this.uploadListenerProvider = dependencyProvider6;
        this.analyticsManagerProvider = dependencyProvider7;
        this.dispatcherProvider = dependencyProvider8;
        this.uploadSocketClientProvider = dependencyProvider9;
        this.connectionManagerProvider = dependencyProvider10;
    }

    public static RepositoryFactory create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5, DependencyProvider dependencyProvider6, DependencyProvider dependencyProvider7, DependencyProvider dependencyProvider8, DependencyProvider dependencyProvider9, DependencyProvider dependencyProvider10) {
        return new RepositoryFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10);
    }

    /**
     * Parameters follow the same order as the constructor arguments, which get() relies on when it
     * passes resolved values through.
     */
    public static MediaUploadManager newInstance(Context context, MediaUploadDao mediaUploadDao, WorkManagerProvider workManagerProvider, UserManager userManager, FileManager configStore, UploadListener uploadListener, AnalyticsManager2 analyticsManager, CoroutineDispatcher coroutineDispatcher, UploadsWebSocket uploadSocketClient, ConnectionManager connectionManager) {
        return new MediaUploadManager(context, mediaUploadDao, workManagerProvider, userManager, configStore, uploadListener, analyticsManager, coroutineDispatcher, uploadSocketClient, connectionManager);
    }

    @Override
    public MediaUploadManager get() {
        // Each provider is queried on every call, so providers that create new objects produce a
        // new set of dependencies per manager.
        return newInstance((Context) this.contextProvider.get(), (MediaUploadDao) this.mediaUploadDaoProvider.get(), (WorkManagerProvider) this.workManagerProvider.get(), (UserManager) this.userManagerProvider.get(), (FileManager) this.configStoreProvider.get(), (UploadListener) this.uploadListenerProvider.get(), (AnalyticsManager2) this.analyticsManagerProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (UploadsWebSocket) this.uploadSocketClientProvider.get(), (ConnectionManager) this.connectionManagerProvider.get());
    }
}
