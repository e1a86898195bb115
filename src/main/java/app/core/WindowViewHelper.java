/*
 * Contract for placing a view in a window and for changing its bounds or its width and height;
 * each implementation decides how the calls are applied.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface WindowViewHelper {
    void addViewToWindow(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams);

    void setViewBounds(View view, Rect rect);

    void setViewSize(View view, int width, int height);
}
