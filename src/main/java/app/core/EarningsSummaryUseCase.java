/*
 * Suspending fetch; the earnings summary comes back through the Kotlin continuation.
 */
package app.core;

public interface EarningsSummaryUseCase {
    Object fetchSummary(kotlin.coroutines.Continuation<? super com.miririx.contributor.models.EarningsSummary> continuation);
}
