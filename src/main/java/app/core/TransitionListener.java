/*
 * Callback registration contract for transitions. Start, end and update listeners come in
 * add/remove pairs, while draw listeners, given as plain Function0 values, can only be added.
 */
package app.core;

public interface TransitionListener {
    void addDrawListener(Function0 listener);

    void addEndListener(TransitionEndListener listener);

    void addStartListener(TransitionStartListener listener);

    void addUpdateListener(TransitionUpdateListener listener);

    void removeEndListener(TransitionEndListener listener);

    void removeStartListener(TransitionStartListener listener);

    void removeUpdateListener(TransitionUpdateListener listener);
}
