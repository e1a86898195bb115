/*
 * Callback contract notified with the affected View when that view is hidden, shown or updated.
 */
package app.core;

import android.view.View;

public interface ViewLifecycleCallbacks {
    void onViewHidden(View view);
    void onViewShown(View view);
    void onViewUpdated(View view);
}
