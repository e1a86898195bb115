/*
 * Dagger factory for ImageUploader: it holds six providers and, on every get call, reads each one,
 * casts the result to the constructor parameter at the same position and builds a new uploader
 * through newUploader. create and the constructor are equivalent ways to assemble the factory.
 */
package app.core;

import android.content.Context;

import com.miririx.contributor.workers.uploader.ImageUploader;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploaderFactory implements Factory {
    /**
     * By the casts in get, apiClient supplies the MediaUploadDao, sessionStore the UploadListener,
     * repository the ConnectionManager and taskFactory the InitS3UploadUseCase.
     */
    public final Provider context;
    public final Provider apiClient;
    public final Provider sessionStore;
    public final Provider repository;
    public final Provider taskFactory;
    public final Provider dispatcher;

    public UploaderFactory(Provider context, Provider apiClient, Provider sessionStore, Provider repository, Provider taskFactory, Provider dispatcher) {
        this.context = context;
        this.apiClient = apiClient;
        this.sessionStore = sessionStore;
        this.repository = repository;
        this.taskFactory = taskFactory;
        this.dispatcher = dispatcher;
    }

    public static UploaderFactory create(Provider context, Provider apiClient, Provider sessionStore, Provider repository, Provider taskFactory, Provider dispatcher) {
        return new UploaderFactory(context, apiClient, sessionStore, repository, taskFactory, dispatcher);
    }

    public static ImageUploader newUploader(Context context, MediaUploadDao mediaUploadDao, UploadListener uploadListener, ConnectionManager connectionManager, InitS3UploadUseCase initS3UploadUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new ImageUploader(context, mediaUploadDao, uploadListener, connectionManager, initS3UploadUseCase, coroutineDispatcher);
    }

    @Override
    public ImageUploader get() {
        return newUploader((Context) this.context.get(), (MediaUploadDao) this.apiClient.get(), (UploadListener) this.sessionStore.get(), (ConnectionManager) this.repository.get(), (InitS3UploadUseCase) this.taskFactory.get(),
                (CoroutineDispatcher) this.dispatcher.get());
    }
}
