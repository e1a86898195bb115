/*
 * Function0 that calls Node.Builder.provide with the builder and node fixed at construction on
 * every invoke; nothing is cached between calls.
 */
package app.core;

public class StringProvider implements Function0 {
    public final Node.Builder sourceKey;
    public final Node provider;

    public StringProvider(Node.Builder sourceKey, Node provider) {
        this.sourceKey = sourceKey;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return Node.Builder.provide(sourceKey, provider);
    }
}
