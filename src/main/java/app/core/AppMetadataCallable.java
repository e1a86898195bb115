/*
 * Callable that, on every call, builds a new ModuleDescriptor named "internal.appMetadata" around
 * a MetadataProvider for the stored source and package name.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final MetadataSource provider;
    public final String packageName;

    public AppMetadataCallable(MetadataSource provider, String packageName) {
        this.provider = provider;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        return new ModuleDescriptor(
            "internal.appMetadata",
            new MetadataProvider(this.provider, this.packageName));
    }
}
