/*
 * Defers a load until invoked: invoke passes the stored dispatcher and loader repository to the
 * static LoaderRepository.load and returns its result.
 */
package app.core;

public class DeferredLoad implements Function0 {

    public final Dispatcher scope;

    public final LoaderRepository loader;

    public DeferredLoad(Dispatcher scope, LoaderRepository loader) {
        this.scope = scope;
        this.loader = loader;
    }

    @Override
    public Object invoke() {
        return LoaderRepository.load(this.scope, this.loader);
    }
}
