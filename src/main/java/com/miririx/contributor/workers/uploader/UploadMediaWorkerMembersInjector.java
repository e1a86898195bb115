/*
 * Sets the dependencies of an UploadMediaWorker by direct field assignment. Each static inject
 * method writes one field on the given instance. The constructor stores four providers, while the
 * inject methods take their values as arguments.
 */
package com.miririx.contributor.workers.uploader;

import app.core.ConnectionManager;
import app.core.DependencyProvider;
import app.core.MediaUploadDao;
import app.core.UserManager;

public final class UploadMediaWorkerMembersInjector {
    public final DependencyProvider analyticsProvider;
    public final DependencyProvider dispatcherProvider;
    public final DependencyProvider handlerProvider;
    public final DependencyProvider storageProvider;

    /**
     * Providers are assigned by position: handler first, then dispatcher, storage and analytics.
     * Swapping arguments silently swaps the providers.
     */
    public UploadMediaWorkerMembersInjector(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        this.handlerProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
        this.storageProvider = dependencyProvider3;
        this.analyticsProvider = dependencyProvider4;
    }

    public static void injectConnectionManager(UploadMediaWorker instance, ConnectionManager connectionManager) {
        // There is no null check, so whatever is passed, including null, is written to the field.
        instance.connectionManager = connectionManager;
    }

    public static void injectUserManager(UploadMediaWorker instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectMediaUploadDao(UploadMediaWorker instance, MediaUploadDao mediaUploadDao) {
        instance.mediaUploadDao = mediaUploadDao;
    }

    public static void injectMediaUploaderFactory(UploadMediaWorker instance, MediaUploader.UploaderFactory mediaUploaderFactory) {
        instance.mediaUploaderFactory = mediaUploaderFactory;
    }
}
