/*
 * Reports a Compose host view's invalidation to its parent, passing the view as both the child and
 * the invalidated descendant.
 */
package app.core;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    private ViewInvalidator() {}

    public final void invalidateDescendants(androidx.compose.ui.platform.AndroidComposeView view) {
        ViewParent parent = view.getParent();
        // A view that is not attached to a parent is skipped and nothing is reported.
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }
}
