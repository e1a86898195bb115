/*
 * Suspend-style fetch of contributor images for a request, called from Java with a Continuation.
 */
package app.core;

import com.miririx.api.publicv2.models.request.ContributorImagesRequest;
import kotlin.coroutines.Continuation;

public interface ImagesListUseCase {
    Object fetchContributorImages(ContributorImagesRequest request, Continuation continuation);
}
