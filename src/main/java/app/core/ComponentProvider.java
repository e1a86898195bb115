package app.core;

import app.core.iv2;
import app.core.uu6;

/**
 * Builds a new UploadSummaryViewModel on every get(); nothing is cached here.
 */
public final class ComponentProvider implements iv2<UploadSummaryViewModel> {
    public final uu6<ComponentScope> componentA;
    public final uu6<TaxFormValidationUseCase> componentB;
    public final uu6<UploadListener> componentC;
    public final uu6<ConnectionManager> componentD;

    public ComponentProvider(uu6<ComponentScope> componentA, uu6<TaxFormValidationUseCase> componentB, uu6<UploadListener> componentC, uu6<ConnectionManager> componentD) {
        this.componentA = componentA;
        this.componentB = componentB;
        this.componentC = componentC;
        this.componentD = componentD;
    }

    public static ComponentProvider of(uu6<ComponentScope> a, uu6<TaxFormValidationUseCase> b, uu6<UploadListener> c, uu6<ConnectionManager> d) {
        return new ComponentProvider(a, b, c, d);
    }

    public static UploadSummaryViewModel create(ComponentScope a, TaxFormValidationUseCase b, UploadListener c, ConnectionManager d) {
        return new UploadSummaryViewModel(a, b, c, d);
    }

    @Override
    public UploadSummaryViewModel get() {
        // All four providers are read on each call, A to D, matching the constructor's argument
        // order.
        return create(componentA.get(), componentB.get(), componentC.get(), componentD.get());
    }
}
