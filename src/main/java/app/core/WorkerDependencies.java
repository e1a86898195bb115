/*
 * Holds three DependencyProvider references and offers static setters that assign dependencies
 * straight onto an UpdateWidgetWorker's fields.
 */
package app.core;

import com.miririx.contributor.workers.UpdateWidgetWorker;

public final class WorkerDependencies {
    public final DependencyProvider fetcher;
    public final DependencyProvider cache;
    public final DependencyProvider tracker;

    public WorkerDependencies(DependencyProvider fetcher, DependencyProvider cache, DependencyProvider tracker) {
        this.fetcher = fetcher;
        this.cache = cache;
        this.tracker = tracker;
    }

    /**
     * Each setter writes one field: injectFetcher sets aggregateUseCase, injectCache sets
     * earningsSummaryUseCase, injectTracker sets userManager.
     */
    public static void injectFetcher(UpdateWidgetWorker instance, EarningsRepository2 _fetcher) {
        instance.aggregateUseCase = _fetcher;
    }

    public static void injectCache(UpdateWidgetWorker instance, EarningsSummaryUseCase _cache) {
        instance.earningsSummaryUseCase = _cache;
    }

    public static void injectTracker(UpdateWidgetWorker instance, UserManager _tracker) {
        instance.userManager = _tracker;
    }
}
