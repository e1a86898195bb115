/*
 * Injection provider that, on each get, pulls a ModelSource from keyProvider, has
 * ModelModule.createModel build a ModelInstance from it, and passes the result through
 * ServiceLocator.checkNotNull. Nothing is cached, so every get calls createModel again.
 */
package app.core;

public final class ModelProvider2 implements Provider {

    public final DependencyProvider keyProvider;

    public final ModelModule source;

    public ModelProvider2(ModelModule source, DependencyProvider keyProvider) {
        this.source = source;
        this.keyProvider = keyProvider;
    }

    public static ModelProvider2 create(ModelModule source, DependencyProvider keyProvider) {
        return new ModelProvider2(source, keyProvider);
    }

    public static ModelInstance provide(ModelModule modelModule, ModelSource modelSource) {
        return (ModelInstance) ServiceLocator.checkNotNull(modelModule.createModel(modelSource));
    }

    @Override
    public ModelInstance get() {
        return provide(this.source, (ModelSource) this.keyProvider.get());
    }
}
