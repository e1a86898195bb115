/*
 * Extends the platform LinearLayoutManager and passes adapter changes, attach, detach and each u1
 * pass to a StateSaver created on first use. A LinearSpanHelper, also created on first use,
 * receives attach and detach. A1 combines the superclass state with the StateSaver's Bundle, and
 * z1 splits them apart. g2 drives the scroller field, which must be assigned before g2 runs
 * because it is used without a null check.
 */
package com.miririx.recyclerview.layoutmanagers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import common.CombinedSavedState;
import common.LinearSpanHelper;
import common.LinearSpanHelperImpl;
import common.StateSaver;
import common.StateSaverImpl;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearSpanHelper linearSpanHelper;
    public LinearSmoothScroller scroller;
    public StateSaver stateSaver;

    /**
     * Only this constructor passes the orientation to the span helper; the others leave the
     * helper's own starting value.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        getLinearSpanHelper().setOrientation(orientation);
    }

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Parcelable A1() {
        Parcelable superState = super.A1();
        Bundle stateSaverState = getStateSaver().saveState();

        return new CombinedSavedState(superState, stateSaverState);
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
        getLinearSpanHelper().onAttachedToWindow(recyclerView);
    }

    @Override
    public void f1(RecyclerView view, RecyclerView.Recycler recycler) {
        super.f1(view, recycler);
        getStateSaver().onDetachedFromWindow(view, recycler);
        getLinearSpanHelper().onDetachedFromWindow(view, recycler);
    }

    @Override
    public void g2(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Every call reuses the same scroller, setting its target through p before passing it to
        // h2.
        scroller.p(position);
        h2(scroller);
    }

    public StateSaver getStateSaver() {
        if (stateSaver == null) {
            stateSaver = new StateSaverImpl();
        }

        return stateSaver;
    }

    public LinearSpanHelper getLinearSpanHelper() {
        if (linearSpanHelper == null) {
            linearSpanHelper = new LinearSpanHelperImpl();
        }

        return linearSpanHelper;
    }

    @Override
    public void u1(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.u1(recycler, state);
        getStateSaver().onLayoutChildren(recycler, state);
    }

    @Override
    public void z1(Parcelable state) {

        // A plain state goes only to the superclass, and the StateSaver keeps what it holds.
        if (!(state instanceof CombinedSavedState)) {
            super.z1(state);
            return;
        }

        CombinedSavedState combinedSavedState = (CombinedSavedState) state;
        Parcelable superState = combinedSavedState.getSuperState();
        Bundle stateSaverState = combinedSavedState.getBundle();

        // The superclass restores before the StateSaver.
        super.z1(superState);
        getStateSaver().restoreState(stateSaverState);
    }
}
