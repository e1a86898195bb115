package app.core;

import kotlin.coroutines.Continuation;

public interface CollectionListUseCase {
    Object fetch(Continuation continuation);

    Object count(Continuation continuation);
}
