package app.core;

public interface CollectionListUseCase {
    Object onEnter(Continuation continuation);

    Object onExit(Continuation continuation);
}
