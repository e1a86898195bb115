/*
 * Extends the platform GridLayoutManager and passes its lifecycle hooks to two helpers created on
 * first use. The StateSaver receives adapter changes, attach, detach and each u1 pass; the
 * GridSpanHelper receives attach and detach and holds the span offset and gap. A1 saves the
 * superclass Parcelable together with the StateSaver's Bundle in a CombinedSavedState, and z1
 * splits them apart again. Each hook calls super first, so the helpers run after the superclass.
 */
package com.miririx.recyclerview.layoutmanagers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import common.CombinedSavedState;
import common.GridSpanHelper;
import common.GridSpanHelperImpl;
import common.StateSaver;
import common.StateSaverImpl;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    /**
     * Null until getSpanHelper first runs, which is why every use in this class goes through that
     * getter.
     */
    public GridSpanHelper spanHelper;
    public StateSaver stateSaver;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The shape z1 expects: the superclass state plus the StateSaver's Bundle.
     */
    @Override
    public Parcelable A1() {
        Parcelable superState = super.A1();
        Bundle stateSaverState = getStateSaver().saveState();

        return new CombinedSavedState(superState, stateSaverState);
    }

    public GridSpanHelper getSpanHelper() {
        if (spanHelper == null) {
            spanHelper = new GridSpanHelperImpl();
        }

        return spanHelper;
    }

    public StateSaver getStateSaver() {
        if (stateSaver == null) {
            stateSaver = new StateSaverImpl();
        }

        return stateSaver;
    }

    public void setSpanOffset(int spanOffset) {
        getSpanHelper().setSpanOffset(spanOffset);
    }

    public void setSpanGap(int gap) {
        getSpanHelper().setSpanGap(gap);
    }

    @Override
    public void b1(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.b1(oldAdapter, newAdapter);
        getStateSaver().onAdapterChanged(oldAdapter, newAdapter);
    }

    @Override
    public void d1(RecyclerView recyclerView) {
        super.d1(recyclerView);
        getStateSaver().onAttachedToWindow(recyclerView);
        getSpanHelper().onAttachedToWindow(recyclerView);
    }

    @Override
    public void f1(RecyclerView view, RecyclerView.Recycler recycler) {
        super.f1(view, recycler);
        getStateSaver().onDetachedFromWindow(view, recycler);
        getSpanHelper().onDetachedFromWindow(view, recycler);
    }

    @Override
    public void u1(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.u1(recycler, state);
        getStateSaver().onLayoutChildren(recycler, state);
    }

    @Override
    public void z1(Parcelable state) {

        // A state not wrapped in CombinedSavedState goes straight to the superclass, and the
        // StateSaver is not restored.
        if (!(state instanceof CombinedSavedState)) {
            super.z1(state);
            return;
        }

        CombinedSavedState combinedSavedState = (CombinedSavedState) state;
        Parcelable superState = combinedSavedState.getSuperState();
        Bundle stateSaverState = combinedSavedState.getBundle();

        // The superclass restores first, then the StateSaver.
        super.z1(superState);
        getStateSaver().restoreState(stateSaverState);
    }
}
