/*
 * Factory whose get pulls a ModelSource from the provider, asks AppModule.provideModel for a
 * Model, and passes the result through Preconditions.f before returning it.
 */
package app.core;

public final class ModelProvider implements Factory {
    public final AppModule module;
    public final Provider sourceProvider;

    public ModelProvider(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.sourceProvider = provider;
    }

    public static ModelProvider create(AppModule appModule, Provider provider) {
        return new ModelProvider(appModule, provider);
    }

    public static Model resolveModel(AppModule appModule, ModelSource modelSource) {
        return (Model) Preconditions.f(appModule.provideModel(modelSource));
    }

    @Override
    public Model get() {
        // Nothing is cached: each get fetches a new source and calls provideModel again.
        return resolveModel(this.module, (ModelSource) this.sourceProvider.get());
    }
}
