/*
 * Suspending contract that loads content for a given rectangle through a Continuation.
 */
package app.core;

public interface ContentLoader {

    Object load(androidx.compose.ui.geometry.Rect floatRect, Continuation continuation);
}
