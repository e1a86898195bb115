/*
 * Holds a timestamp and a list of kj6 pointer entries together with an Android MotionEvent, all in
 * final fields.
 */
package app.core;

import android.view.MotionEvent;

import java.util.List;

import app.core.kj6;

public final class PointerInputEvent {
    public final List pointers;
    public final long timestamp;
    public final MotionEvent motionEvent;

    /**
     * The list is stored as passed, not copied, so later changes made by the caller show through
     * getPointers.
     */
    public PointerInputEvent(long timestamp, List<kj6> pointers, MotionEvent eventNative) {
        this.timestamp = timestamp;
        this.pointers = pointers;
        this.motionEvent = eventNative;
    }

    public final MotionEvent getMotionEvent() {
        return this.motionEvent;
    }

    public final List getPointers() {
        return this.pointers;
    }
}
