/*
 * Provider that, on each get, asks the fixed ValueSource to create a value for the key supplied by
 * the injected key provider.
 */
package app.core;

public final class UseCaseProvider implements Provider {

    public final ValueSource valueSource;

    public final DependencyProvider<ValueKey> valueKeyProvider;

    /**
     * valueSource is held directly, while the key is held as a provider and resolved only when get
     * runs, so each get can use a different key.
     */
    public UseCaseProvider(ValueSource valueSource, DependencyProvider<ValueKey> dependencyProvider) {
        this.valueSource = valueSource;
        this.valueKeyProvider = dependencyProvider;
    }

    public static UseCaseProvider create(ValueSource valueSource, DependencyProvider<ValueKey> dependencyProvider) {
        return new UseCaseProvider(valueSource, dependencyProvider);
    }

    public static ProvidedValue provideValue(ValueSource valueSource, ValueKey valueKey) {
        // The createValue result is passed through Preconditions.checkNotNull and then cast to
        // ProvidedValue.
        return (ProvidedValue) Preconditions.checkNotNull(valueSource.createValue(valueKey));
    }

    @Override
    public ProvidedValue get() {
        return provideValue(this.valueSource, this.valueKeyProvider.get());
    }
}
