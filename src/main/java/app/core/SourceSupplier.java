/*
 * Wraps a ContributorLoader as a no-argument function that calls ContributorLoader.load on it at
 * each invoke.
 */
package app.core;

public class SourceSupplier implements Function0 {

    public final ContributorLoader source;

    public SourceSupplier(ContributorLoader source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ContributorLoader.load(this.source);
    }
}
