package app.core;

import com.miririx.api.studio.models.request.VideoGetRequest;
import com.miririx.api.studio.models.response.VideoGetResponse;

import kotlin.coroutines.Continuation;

/**
 * A handler that takes a VideoGetRequest and returns the result.
 */
public abstract class VideoRequestHandler extends BaseHandler {

    /**
     * Takes the continuation as the last argument and returns an untyped result.
     */
    public abstract Object fetch(
            final VideoGetRequest request,
            final Continuation<? super VideoGetResponse> continuation
    );
}
