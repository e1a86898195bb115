/*
 * Declares what a layout pass needs from its host: child lookup and positions, paddings and free
 * space, item, span and line counts, visible positions, and calls that add, measure and lay out
 * child views against a LayoutLine.
 */
package app.core;

import android.view.View;

import java.util.List;

public interface ChildLayoutHelper {
    View getChildAt(int i);
    int getChildEndIndex();
    int getChildMeasure(int i, int i10, int i11);
    List getChildViews();
    int getChildPosition(View view);
    int getCurrentPosition();
    int getEndPadding();
    int getFirstVisiblePosition();
    int getItemCount();
    int getLastVisiblePosition();
    int getOffset(int i, int i10, int i11);
    int getRemainingSpace();
    int getTotalSpace();
    boolean isLayoutRequired();
    void layoutChild(View view, int i, int i10, LayoutLine line);
    void setRecycler(LayoutLine line);
    int getStartPadding();
    int getChildStartIndex();
    int getSpanCount();
    int getChildCountInLine();

    void addChild(int i, View view);

    int measureChildSize(View view, int width, int height);
}
