/*
 * Adds the StateSaver and GridSpanHelper wiring to BaseMosaicLayoutManager. Each hook calls super
 * first, then the StateSaver, and on attach and detach the span helper. A1 wraps the base
 * SavedState and the StateSaver's Bundle in a CombinedSavedState. z1 unwraps it, so the base class
 * still receives its own SavedState and keeps it pending until the next u1.
 */
package com.miririx.recyclerview.layoutmanagers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import common.CombinedSavedState;
import common.GridSpanHelper;
import common.GridSpanHelperImpl;
import common.StateSaver;
import common.StateSaverImpl;

public class MosaicLayoutManager extends BaseMosaicLayoutManager {

    public GridSpanHelper spanHelper;
    public StateSaver stateSaver;

    @Override
    public Parcelable A1() {
        Parcelable superState = super.A1();
        Bundle stateSaverState = getStateSaver().saveState();

        return new CombinedSavedState(superState, stateSaverState);
    }

    public StateSaver getStateSaver() {
        if (stateSaver == null) {
            stateSaver = new StateSaverImpl();
        }

        return stateSaver;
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
        // The full mosaic fill and restore finish before the StateSaver hears of the pass.
        super.u1(recycler, state);
        getStateSaver().onLayoutChildren(recycler, state);
    }

    @Override
    public void z1(Parcelable state) {

        // The base z1 keeps only a SavedState, so any other plain state is dropped there.
        if (!(state instanceof CombinedSavedState)) {
            super.z1(state);
            return;
        }

        CombinedSavedState combinedSavedState = (CombinedSavedState) state;
        Parcelable superState = combinedSavedState.getSuperState();
        Bundle stateSaverState = combinedSavedState.getBundle();

        super.z1(superState);
        getStateSaver().restoreState(stateSaverState);
    }

    /**
     * Created on first use. Only attach and detach call it here, and neither the span offset nor
     * the gap is set by this class.
     */
    public GridSpanHelper getSpanHelper() {
        if (spanHelper == null) {
            spanHelper = new GridSpanHelperImpl();
        }

        return spanHelper;
    }
}
