/*
 * Declares a single operation that takes a target view and a float array of points.
 */
package app.core;

import android.view.View;

public interface ViewPointMapper {
    void mapPoints(View toView, float[] outPoints);
}
