/*
 * Extends androidx.compose.ui.e.b with one method that receives pointer event data.
 */
package app.core;

public interface PointerEventHandler extends androidx.compose.ui.e.b {
    void handlePointerEvent(PointerEventData pointerEvent);
}
