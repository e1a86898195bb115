/*
 * Supplies an AnalyticsManager2 on demand, not an image loader. Each get pulls a fresh
 * AnalyticsDispatcher from the uu6 provider, asks the AppModule for a base analytics manager, and
 * casts the result after it goes through xl6.f.
 */
package app.core;

import app.core.iv2;
import app.core.uu6;
import app.core.xl6;

public final class ImageLoaderFactory implements iv2 {
    public final AppModule component;
    public final uu6 paramsProvider;

    public ImageLoaderFactory(AppModule component, uu6 paramsProvider) {
        this.component = component;
        this.paramsProvider = paramsProvider;
    }

    public static ImageLoaderFactory create(AppModule component, uu6 paramsProvider) {
        return new ImageLoaderFactory(component, paramsProvider);
    }

    public static AnalyticsManager2 provideImageLoader(AppModule component, AnalyticsDispatcher params) {
        return (AnalyticsManager2) xl6.f(component.provideBaseAnalyticsManager(params));
    }

    @Override
    public AnalyticsManager2 get() {
        return provideImageLoader(this.component, (AnalyticsDispatcher) this.paramsProvider.get());
    }
}
