/*
 * Gesture listener that records whether the latest tap ended as a single tap-up or a double-tap
 * up, for callers to read through the getters and clear with reset, and calls the tap listener
 * when a single tap is confirmed. Every callback except onDown returns false.
 */
package com.miririx.ui.views.zoomable_image;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean doubleTapUp;
    public boolean singleTapUp;
    public OnTapListener tapListener;

    public interface OnTapListener {
        void onTap();
    }

    public TapGestureListener(boolean doubleTapUp, boolean singleTapUp) {
        this.doubleTapUp = doubleTapUp;
        this.singleTapUp = singleTapUp;
    }

    public final boolean isDoubleTapUp() {
        return this.doubleTapUp;
    }

    public final boolean isSingleTapUp() {
        return this.singleTapUp;
    }

    public final void reset() {
        this.doubleTapUp = false;
        this.singleTapUp = false;
    }

    public final void setTapListener(OnTapListener onTapListener) {
        this.tapListener = onTapListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Action 1 is MotionEvent.ACTION_UP, so only the lifting finger of the second tap sets
        // doubleTapUp.
        if (e.getAction() == 1) {
            this.doubleTapUp = true;
        }
        // Any event of a double tap clears singleTapUp, which onSingleTapUp may have set for the
        // first tap.
        this.singleTapUp = false;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A confirmed single tap clears the flag and is handed to the listener; with no listener
        // set nothing else happens.
        this.singleTapUp = false;
        OnTapListener onTapListener = this.tapListener;
        if (onTapListener == null) {
            return false;
        }
        onTapListener.onTap();
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.singleTapUp = true;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true reports the down event as handled.
        return true;
    }
}
