/*
 * Suspend-style fetch of releases for a ReleaseListRequest, called from Java with a Continuation.
 */
package app.core;

import com.miririx.api.contributor.models.ReleaseListRequest;
import kotlin.coroutines.Continuation;

public interface ReleaseListUseCase {
    Object fetchReleases(ReleaseListRequest request, Continuation continuation);
}
