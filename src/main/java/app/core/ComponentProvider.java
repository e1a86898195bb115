/*
 * Builds a new UploadSummaryViewModel on each get call, pulling one instance from each of its four
 * dependency providers. The static create builds the same view model from plain instances, with no
 * providers involved.
 */
package app.core;

import javax.inject.Provider;

public final class ComponentProvider implements Provider<UploadSummaryViewModel> {
    public final Provider<MediaSummaryUseCase> componentA;
    public final Provider<TaxFormValidationUseCase> componentB;
    public final Provider<UploadListener> componentC;
    public final Provider<ConnectionManager> componentD;

    public ComponentProvider(Provider<MediaSummaryUseCase> componentA, Provider<TaxFormValidationUseCase> componentB, Provider<UploadListener> componentC, Provider<ConnectionManager> componentD) {
        this.componentA = componentA;
        this.componentB = componentB;
        this.componentC = componentC;
        this.componentD = componentD;
    }

    public static ComponentProvider of(Provider<MediaSummaryUseCase> a, Provider<TaxFormValidationUseCase> b, Provider<UploadListener> c, Provider<ConnectionManager> d) {
        return new ComponentProvider(a, b, c, d);
    }

    public static UploadSummaryViewModel create(MediaSummaryUseCase a, TaxFormValidationUseCase b, UploadListener c, ConnectionManager d) {
        return new UploadSummaryViewModel(a, b, c, d);
    }

    @Override
    public UploadSummaryViewModel get() {
        // Dependencies are fetched in constructor order on every call, and no result is cached
        // between calls.
        return create(componentA.get(), componentB.get(), componentC.get(), componentD.get());
    }
}
