/*
 * Turns a request to show a child's bounds into a call on the host Android view, asking it to
 * scroll that rectangle onto the screen, and converts float bounds into an integer Rect.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public abstract class BringIntoViewSupport {

    public static final Rect toAndroidRect(BoundsRect rect) {
        return BringIntoViewSupport.boundsToRect(rect);
    }

    public static final BringIntoViewHandler createBringIntoViewHandler(ViewHostNode requester) {
        return new BringIntoViewHandler() {
            @Override
            public final Object bringChildIntoView(LayoutCoords childCoordinates, Function0 boundsProvider, Continuation continuation) {
                View view = ViewHostLookup.requireView(requester);
                // The child's bounds are local, so they are shifted by the child's position in the
                // root to get root coordinates.
                long rectInRoot = LayoutCoordsSupport.positionInRoot(childCoordinates);
                BoundsRect rect = (BoundsRect) boundsProvider.invoke();
                BoundsRect rectInParent;
                if (rect != null) {
                    rectInParent = rect.translate(rectInRoot);
                } else {
                    rectInParent = null;
                }

                // When the bounds provider returns null, no request is made, and the method still
                // returns Unit.
                if (rectInParent != null) {
                    // Passing false lets the view animate the scroll instead of jumping.
                    view.requestRectangleOnScreen(BringIntoViewSupport.toAndroidRect(rectInParent), false);
                }

                return Unit.INSTANCE;
            }
        };
    }

    public static final Rect boundsToRect(BoundsRect rect) {
        // Casting truncates toward zero; for example, a left of 10.7 becomes 10 and -0.5 becomes
        // 0.
        return new Rect((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom());
    }
}
