/*
 * Declares two coroutine-style calls, each taking a Continuation and returning an Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface CollectionListUseCase {
    Object fetchCollections(Continuation continuation);

    Object countCollections(Continuation continuation);
}
