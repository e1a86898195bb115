/*
 * Holds a VideoRequestHandler and an I/O CoroutineDispatcher under the StudioRepositoryContract
 * type. It adds no methods of its own. The constructor rejects null for either dependency.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class StudioRepository implements StudioRepositoryContract {
    public final VideoRequestHandler studioDataSource;
    public final CoroutineDispatcher ioDispatcher;

    public StudioRepository(VideoRequestHandler studioDataSource, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(studioDataSource, "studioDataSource");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.studioDataSource = studioDataSource;
        this.ioDispatcher = ioDispatcher;
    }
}
